package app.ui;

public interface Continuation2 {
}
