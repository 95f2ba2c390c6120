package app.ui;

public class LocaleProvider {
}
