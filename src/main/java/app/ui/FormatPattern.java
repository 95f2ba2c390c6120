package app.ui;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A regular expression over format templates. */
public final class FormatPattern {
    private final Pattern pattern;

    public FormatPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public static MatchList matchAll(FormatPattern pattern, CharSequence text) {
        MatchList matches = new MatchList();
        Matcher matcher = pattern.pattern.matcher(text);
        while (matcher.find()) {
            matches.add(matcher.toMatchResult());
        }
        return matches;
    }

    /** The text between matches, trailing empty parts kept: one more part than matches. */
    public static List<String> split(FormatPattern pattern, CharSequence text) {
        return Arrays.asList(pattern.pattern.split(text, -1));
    }
}
