/*
 * Splits a string into code points, so a surrogate pair becomes one CodePoint rather than two
 * chars.
 */
package app.ui;

import java.util.ArrayList;

/** Texts as lists of code points. */
public final class CodePointList {
    private CodePointList() {
    }

    public static ArrayList<CodePoint> from(String text) {
        ArrayList<CodePoint> list = new ArrayList<>();
        text.codePoints().forEach(cp -> list.add(new CodePoint(cp)));
        return list;
    }
}
