package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A link-styled span (index 1) that runs its action when clicked. */
public final class ClickableSpanHolder extends ClickableSpan {
    private final Function0<Unit> action;

    public ClickableSpanHolder(int index, Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke();
    }
}
