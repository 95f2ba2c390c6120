/*
 * Carries a Typeface in one public final field that is set at construction.
 */
package app.ui;

import android.graphics.Typeface;

/** A loaded typeface. */
public final class FontHolder {
    public final Typeface typeface;

    public FontHolder(Typeface typeface) {
        this.typeface = typeface;
    }
}
