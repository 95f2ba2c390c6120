package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A Converter that runs its producer for each collector; the index is unused. */
public final class ItemsFlow implements Converter {
    private final Function2<Object, Object, Object> producer;

    public ItemsFlow(int index, Function2<Object, Object, Object> producer) {
        this.producer = producer;
    }

    @Override
    public Object convert(ConverterInput input, Continuation continuation) {
        return producer.invoke(input, continuation);
    }
}
