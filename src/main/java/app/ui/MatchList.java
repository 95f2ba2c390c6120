package app.ui;

import java.util.ArrayList;
import java.util.regex.MatchResult;

/** The matches of a FormatPattern in one text. */
public final class MatchList extends ArrayList<MatchResult> {
}
