package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A richer information dialog: a title with an optional icon, paragraphs and sections with an
 * icon and a bold title, and two buttons. It fills the DialogBuilder2 that DialogHost shows.
 */
public final class DialogBuilder3 {
    public final DialogBuilder2 base;
    public final Context context;
    public int icon;
    public boolean showIcon;
    private final SpannableStringBuilder body = new SpannableStringBuilder();

    public DialogBuilder3(DialogBuilder2 base) {
        this.base = base;
        this.context = base.context;
    }

    /** A builder function for DialogHost.show that runs build on a DialogBuilder3 over the host's builder. */
    public static Function1<DialogBuilder2, Unit> of(Function1<? super DialogBuilder3, ?> build) {
        return base -> {
            DialogBuilder3 dialog = new DialogBuilder3(base);
            build.invoke(dialog);
            if (dialog.showIcon) {
                DialogBuilder2.setHeaderIcon(base, dialog.icon, 0);
            }
            // Flags 4: the message is shown with clickable links and not centred.
            DialogBuilder2.setMessage(base, dialog.body, 4);
            return Unit.INSTANCE;
        };
    }

    public void setTitle(CharSequence title, CharSequence subtitle) {
        base.setTitle(title);
    }

    /** Adds a paragraph. */
    public static void setBody(DialogBuilder3 dialog, CharSequence text, boolean selectable, int flags) {
        dialog.paragraph().append(text);
    }

    /** Adds a section: its icon and bold title on one line, its text below. */
    public static void addSection(DialogBuilder3 dialog, Object key, CharSequence title, CharSequence text, int icon, OptionTag tag, boolean expanded, int flags) {
        SpannableStringBuilder body = dialog.paragraph();
        body.append(" ", new ImageSpan(dialog.context, icon), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(' ');
        body.append(title, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append('\n').append(text);
    }

    /** The text with its web addresses made links. */
    public static CharSequence styledText(DialogBuilder3 dialog, CharSequence text, Object style, int flags) {
        SpannableString styled = new SpannableString(text);
        Linkify.addLinks(styled, Linkify.WEB_URLS);
        return styled;
    }

    /** The icon of a section: its drawable resource. */
    public static int iconFor(int drawableRes) {
        return drawableRes;
    }

    public static void setPositive(DialogBuilder3 dialog, CharSequence text, ClickListener listener, Object extra, int flags) {
        DialogBuilder2.setPrimaryButton(dialog.base, text, null, false, false, null, listener, 62);
    }

    public static void setNegative(DialogBuilder3 dialog, CharSequence text, ClickListener listener, int flags) {
        DialogBuilder2.setNegativeButton(dialog.base, text, false, listener, 6);
    }

    private SpannableStringBuilder paragraph() {
        return body.length() == 0 ? body : body.append("\n\n");
    }
}
