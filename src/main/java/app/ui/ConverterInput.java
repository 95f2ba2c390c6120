package app.ui;

import kotlin.coroutines.Continuation;

/** Collects the values a Converter emits. */
public interface ConverterInput {
    Object emit(Object value, Continuation continuation);
}
