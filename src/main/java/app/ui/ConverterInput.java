package app.ui;

public interface ConverterInput {
}
