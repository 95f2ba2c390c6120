/*
 * Checks TextFormatter's span helpers under Robolectric. Covered are filling a string template
 * whose placeholders become styled spans by argument kind, joining two strings with a
 * direction-aware arrow, HTML formatting that escapes its arguments, the launch-link builder, and
 * bindState on a StateBundle. withTemplate serves any template under the id TEMPLATE without a
 * real resource. span asserts that exactly one span of a type covers an exact range and returns
 * that span.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import bitpit.launcher.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextFormatterTest {
    /**
     * Only the getText override below answers for this id; every other id falls through to the
     * real resources.
     */
    private static final int TEMPLATE = 1;
    private final Context app = RuntimeEnvironment.getApplication();

    /** The app's context with one more string resource, TEMPLATE. */
    private Context withTemplate(CharSequence template) {
        Resources real = app.getResources();
        // The Resources are built from the real assets, metrics and configuration, so other
        // lookups behave as in the app. Only getText is overridden, so the formatter must read the
        // template through getText.
        Resources res = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public CharSequence getText(int id) {
                return id == TEMPLATE ? template : real.getText(id);
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }
        };
    }

    private static <T> T span(Spanned text, int start, int end, Class<T> type) {
        T[] spans = text.getSpans(start, end, type);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
        return spans[0];
    }

    @Test
    public void formatWithSpansStylesEachKind() {
        // DebugFlags.ENABLED is static state shared by all tests, so it is reset in finally even
        // when an assertion fails.
        DebugFlags.ENABLED = true;
        try {
            // The output shows "c" where %2$s stands, so each placeholder takes the next SpanArg
            // in order and ignores an explicit index, and %d takes a string argument too.
            SpannableStringBuilder s = TextFormatter.formatWithSpans(withTemplate("%s|%s|%2$s|%d|%s|%s."), TEMPLATE,
                    new SpanArg("a", 0), new SpanArg("b", 1), new SpanArg("c", 2), new SpanArg("d", 3), new SpanArg("e", 4), new SpanArg("f", 5));
            // The offsets run a 0, b 2, c 4, d 6, then the icon slot "?" at 8 and a narrow
            // no-break space (U+202F) at 9 for kind 4, e at 10 and f at 12.
            assertEquals("a|b|c|d|?\u202fe|f.", s.toString());
            // Kind 1 gets monospace, kind 2 italic, kind 3 a click, kind 4 an icon on its slot
            // plus a click on its text, and kind 5 bold; kind 0 is left unstyled.
            assertEquals("monospace", span(s, 2, 3, TypefaceSpan.class).getFamily());
            assertEquals(Typeface.ITALIC, span(s, 4, 5, StyleSpan.class).getStyle());
            span(s, 6, 7, ClickableSpanHolder.class);
            span(s, 8, 9, IconSpan.class);
            span(s, 10, 11, ClickableSpanHolder.class);
            assertEquals(Typeface.BOLD, span(s, 12, 13, StyleSpan.class).getStyle());
        } finally {
            DebugFlags.ENABLED = false;
        }
        // With the flag off, kind 1 gets no monospace span, so that styling depends on
        // DebugFlags.ENABLED.
        assertEquals(0, TextFormatter.formatWithSpans(withTemplate("%s"), TEMPLATE, new SpanArg("b", 1)).getSpans(0, 1, TypefaceSpan.class).length);
        // A template with more placeholders than arguments is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> TextFormatter.formatWithSpans(withTemplate("%s and %s"), TEMPLATE, new SpanArg("a", 0)));
    }

    @Test
    public void joinSequenceItalicisesAndFollowsTheLayoutDirection() {
        // The default locale is global, so it is saved and restored in finally for the tests that
        // follow.
        Locale before = Locale.getDefault();
        try {
            SpannableStringBuilder ltr = TextFormatter.joinSequence(app, R.string.button_okay, R.string.button_cancel);
            assertEquals("OK → Cancel", ltr.toString());
            // Each joined string gets its own StyleSpan: "OK" covers 0–2 and "Cancel" covers 5–11,
            // after the three-character " → ".
            span(ltr, 0, 2, StyleSpan.class);
            span(ltr, 5, 11, StyleSpan.class);
            // An Arabic default locale is right-to-left, so the arrow flips to ←.
            Locale.setDefault(new Locale("ar"));
            assertEquals("OK ← Cancel", TextFormatter.joinSequence(app, R.string.button_okay, R.string.button_cancel).toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void formatHtmlEscapesArgumentsAndKeepsTheTemplateStyle() {
        SpannableString template = new SpannableString("Hi %s");
        template.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The argument's markup characters come out as literal text, so they were escaped before
        // HTML parsing, while the template's bold span over "Hi" survives.
        Spanned html = TextFormatter.formatHtml(withTemplate(template), TEMPLATE, "<b>&co");
        assertEquals("Hi <b>&co", html.toString().trim());
        assertEquals(Typeface.BOLD, span(html, 0, 2, StyleSpan.class).getStyle());
        // trim removes whitespace around the converted result. The template's newline comes out as
        // a space followed by a line break before "b".
        assertEquals("a \nb x", TextFormatter.formatHtml(withTemplate("a\nb %s"), TEMPLATE, "x").toString().trim());
    }

    @Test
    public void launchLinkPutsTheIconOnTheSlotAndTheClickOnTheText() {
        LaunchLinkBuilder builder = new LaunchLinkBuilder(app);
        builder.appendText("Go ");
        // The link gets the same layout as argument kind 4: the "?" icon slot at 3, a narrow
        // no-break space at 4, and the click over "here" at 5–9.
        builder.appendLaunchLink("here");
        assertEquals("Go ?\u202fhere", builder.spannable.toString());
        IconSpan icon = span(builder.spannable, 3, 4, IconSpan.class);
        span(builder.spannable, 5, 9, ClickableSpanHolder.class);
        Paint paint = new Paint();
        paint.setTextSize(20);
        // With a text size of 20, the icon reports a width of 24, which is 1.2 times the text size
        // here.
        assertEquals(24, icon.getSize(paint, builder.spannable, 3, 4, null));
    }

    @Test
    public void bindStateWritesTheNodeValuesAndMarksItBound() {
        StateBag bag = new StateBag();
        ValueHolder2 value = new ValueHolder2();
        StateBundle bundle = new StateBundle(42L, bag);
        bundle.pending = true;
        // A stale lock entry is planted to show that binding removes it.
        bundle.values.put(StateKeys.LOCK_KEY, "old");
        TextFormatter.bindState(bundle, value);
        assertSame(StateKeys.ACTIVE_FLAG, bundle.flag);
        assertSame(Marker2.INSTANCE, bundle.values.get(StateKeys.MARKER_KEY));
        assertSame(bag, bundle.values.get(StateKeys.BAG_KEY));
        assertSame(value, bundle.values.get(StateKeys.VALUE_KEY));
        // The stored hash is Long.hashCode of the id 42, which stays 42 because its high 32 bits
        // are zero.
        assertEquals(Long.hashCode(42L), bundle.values.get(StateKeys.HASH_KEY));
        assertFalse(bundle.values.containsKey(StateKeys.LOCK_KEY));
        assertTrue(bundle.bound);
        bundle.pending = false;
        // The flag follows pending: a bind while not pending resets the flag set by the first bind
        // to null.
        TextFormatter.bindState(bundle, value);
        assertNull(bundle.flag);
    }
}
