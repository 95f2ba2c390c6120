package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The default action of a formatted link (index 15): the click is left to the view that shows the text. */
public final class SizeSpec implements Function0<Unit> {
    public SizeSpec(int index) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
