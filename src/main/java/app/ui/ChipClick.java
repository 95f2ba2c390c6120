package app.ui;

import android.view.View;

/**
 * Kind 6: the add-to-signals chip of an entry. What adding to signals does is not in these files,
 * so a click does nothing yet.
 */
public final class ChipClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ChipClick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
    }
}
