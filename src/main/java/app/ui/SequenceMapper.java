package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Gives a map entry's value; the index is unused. */
public final class SequenceMapper implements Function1<Object, Object> {
    public SequenceMapper(int index) {
    }

    @Override
    public Object invoke(Object entry) {
        return ((Map.Entry<?, ?>) entry).getValue();
    }
}
