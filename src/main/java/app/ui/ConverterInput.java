package app.ui;

/** Collects the values a Converter emits. */
public interface ConverterInput {
    Object emit(Object value, Continuation2 continuation);
}
