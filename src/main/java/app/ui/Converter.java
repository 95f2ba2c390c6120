package app.ui;

public interface Converter {

    /**
     * Returns Object, so this interface fixes no result type.
     */
    Object convert(ConverterInput input, Continuation2 continuation);
}
