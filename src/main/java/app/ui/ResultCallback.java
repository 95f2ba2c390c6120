package app.ui;

public class ResultCallback {
}
