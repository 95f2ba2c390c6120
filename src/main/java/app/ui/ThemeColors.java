package app.ui;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour the context's theme gives attr (0 when it gives none); typedValue is reused when given. */
    public static int resolveAttr(Context context, int attr, TypedValue typedValue, int flags) {
        TypedValue value = typedValue != null ? typedValue : new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
