/*
 * Builds styled Android text from string resources. formatWithSpans splits a template on %s or %d
 * placeholders and interleaves the pieces with arguments, each styled by its kind. joinSequence
 * italicizes resource strings and joins them with a separator chosen by layout direction.
 * formatHtml escapes or converts its arguments to HTML, substitutes them into an HTML form of the
 * template, and parses the result back to Spanned. It relies on extractParagraphBody for both
 * arguments and template, while bindState separately writes a fixed set of keys into a StateBundle
 * and marks it bound.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import bitpit.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class TextFormatter {
    public static final ArgsHolder EMPTY = new ArgsHolder(0, new long[0], new Object[0]);

    public static final String extractParagraphBody(Spanned text) {
        String paragraphHtml = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
        // The body lies between the first '>' near the start, which closes the opening tag, and
        // the last "</p"; if either is missing, the whole HTML is returned. For "<p>Hi</p>\n", '>'
        // is at 2 and "</p" at 5, giving "Hi".
        int openTagEnd = StringUtils.indexOf(paragraphHtml, '>', 0, 6);
        int closeTagStart = paragraphHtml.lastIndexOf("</p");
        return (openTagEnd == -1 || closeTagStart == -1) ? paragraphHtml : paragraphHtml.substring(openTagEnd + 1, closeTagStart);
    }

    public static final void bindState(StateBundle stateBundle, final ValueHolder2 value) {
        Marker2 marker = Marker2.INSTANCE;
        // Long.hashCode XORs the high and low 32 bits of stateId.
        final int bundleId = Long.hashCode(stateBundle.stateId);
        final ValueHolder2 stateTracker = StateTracker.track(stateBundle, value);
        final StateBag bag = stateBundle.getBag();
        StateFlag activeFlag = StateKeys.ACTIVE_FLAG;
        stateBundle.beginUpdate();
        // The flag follows pending: ACTIVE_FLAG is set while pending, otherwise the flag is
        // cleared.
        if (stateBundle.pending) {
            stateBundle.setFlag(activeFlag);
        } else {
            stateBundle.clearFlag();
        }
        // Writes the marker, bag, tracker and id under their keys and drops any LOCK_KEY entry,
        // then marks the bundle bound last.
        StateWriter.write(StateKeys.MARKER_KEY, stateBundle, marker);
        StateWriter.write(StateKeys.BAG_KEY, stateBundle, bag);
        StateWriter.remove(stateBundle, StateKeys.LOCK_KEY);
        StateWriter.write(StateKeys.VALUE_KEY, stateBundle, stateTracker);
        StateWriter.write(StateKeys.HASH_KEY, stateBundle, bundleId);
        stateBundle.setBound(true);
    }

    public static final SpannableStringBuilder formatWithSpans(Context context, int resId, SpanArg... spanArgs) {
        String template = context.getString(resId);
        // An optional index such as %2$s is matched but not used; arguments are taken in template
        // order.
        FormatPattern pattern = new FormatPattern("%(([1-9][0-9]*)\\$)?[sd]");
        MatchList matches = FormatPattern.matchAll(pattern, template);
        List splitParts = FormatPattern.split(pattern, template);
        MatchIterator matchesIterator = new MatchIterator(matches);

        // Count the placeholders in the template
        int count = 0;
        while (matchesIterator.hasNext()) {
            matchesIterator.next();
            // A count that wraps negative throws instead of continuing.
            if (++count < 0) {
                CountOverflow.throwOverflow();
                throw null;
            }
        }
        // When placeholders and arguments differ in number, Checks.require is called and null is
        // returned.
        if (count != spanArgs.length) {
            Checks.require("Cannot format string. Number of arguments and number of placeholders does not match.");
            return null;
        } else {
            LaunchLinkBuilder linkBuilder = new LaunchLinkBuilder(context);
            int partIndex = 0;
            int partCount = splitParts.size();
            while (true) {
                // All text goes into the builder held by linkBuilder, which case 4 also hands its
                // argument to.
                SpannableStringBuilder result = linkBuilder.spannable;
                if (partIndex >= partCount) {
                    return result;
                }

                result.append((CharSequence) splitParts.get(partIndex));
                // Parts beyond the argument count, such as text after the last placeholder, are
                // appended with no argument after them.
                if (partIndex < spanArgs.length) {
                    SpanArg arg = spanArgs[partIndex];
                    CharSequence argText = arg.text;
                    // spanType maps arg.kind to a case from 0 to 5; any other value throws
                    // NoWhenBranchMatchedException.
                    int kind = SpanKinds.spanType(arg.kind);
                    switch (kind) {
                        case 0:
                            result.append(argText);
                            break;
                        case 1: {
                            // The span covers only the appended argument: after "Hi " (length 3),
                            // "Bob" spans 3 to 6.
                            final int mono = result.length();
                            result.append(argText);
                            // The span is set only when DebugFlags.ENABLED; otherwise the text
                            // stays plain.
                            if (DebugFlags.ENABLED) {
                                DebugTrace.trace();
                                result.setSpan(SpanFactory.create(), mono, argText.length() + mono, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            break;
                        }
                        case 2: {
                            int len = result.length();
                            result.append(argText);
                            result.setSpan(new StyleSpan(Typeface.ITALIC), len, argText.length() + len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                        }
                        case 3:
                            int i = result.length();
                            result.append(argText);
                            result.setSpan(new ClickableSpanHolder(1, new SizeSpec(15)), i, argText.length() + i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                        case 4:
                            linkBuilder.appendLaunchLink(argText);
                            break;
                        case 5:
                            final int boldStart = result.length();
                            result.append(argText);
                            result.setSpan(new StyleSpan(Typeface.BOLD), boldStart, argText.length() + boldStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                partIndex++;
            }
        }
    }


    public static final SpannableStringBuilder joinSequence(Context context, int... ids) {
        // Uses the RTL separator resource when the default locale lays out right-to-left.
        String separator = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                ? context.getString(R.string.sequence_separator_rtl)
                : context.getString(R.string.sequence_separator);
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (int i = 0; i < ids.length; i++) {
            CharSequence text = context.getText(ids[i]);
            // Each text is appended with an italic span covering it, with span flags of 0.
            result.append(text, new StyleSpan(Typeface.ITALIC), 0);
            // Separators, padded with spaces, go only between items: three ids give two
            // separators, and no ids give empty text.
            if (i < ids.length - 1) {
                result.append(" " + separator + " ");
            }
        }
        return result;
    }

    public static final Spanned formatHtml(Context context, int strResId, Object... args) {
        List<Object> formatArgs = new ArrayList<>(args.length);
        for (Object arg : args) {
            // Spanned arguments become HTML bodies so their styling survives, and Strings are
            // escaped so "<" becomes "&lt;"; any other type passes to String.format unchanged.
            if (arg instanceof Spanned) {
                arg = extractParagraphBody((Spanned) arg);
            } else if (arg instanceof String) {
                arg = TextUtils.htmlEncode((String) arg);
            }
            formatArgs.add(arg);
        }
        Object[] formattedArgs = formatArgs.toArray(new Object[0]);
        CharSequence template = context.getText(strResId);
        // The template is converted to HTML the same way, so its placeholders stay in the text
        // while its styling becomes tags; the formatted HTML is then parsed back in compact mode.
        String paragraphBody = extractParagraphBody(new SpannedString(template));
        String resultString = String.format(paragraphBody, Arrays.copyOf(formattedArgs, formattedArgs.length));
        return Html.fromHtml(resultString, Html.FROM_HTML_MODE_COMPACT);
    }
}
