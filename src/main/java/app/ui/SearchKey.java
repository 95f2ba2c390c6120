/*
 * Holds a search text and lazily computes where each run of letters or digits begins.
 */
package app.ui;

import java.util.ArrayList;

/** A searchable text and, computed once, the offsets where its words start. */
public final class SearchKey {
    private final String text;
    public final LazyValue offsets;

    public SearchKey(String text) {
        this.text = text;
        this.offsets = new LazyValue(() -> {
            ArrayList<Integer> starts = new ArrayList<>();
            for (int i = 0; i < text.length(); i++) {
                // A word starts at a letter or digit at index 0 or after any other character, so
                // "to-do 2" gives 0, 3, 6.
                if (Character.isLetterOrDigit(text.charAt(i)) && (i == 0 || !Character.isLetterOrDigit(text.charAt(i - 1)))) {
                    starts.add(i);
                }
            }
            return starts;
        });
    }

    public String getText() {
        return text;
    }
}
