package app.ui;

/** The type that error handlers register (only its class is used). */
public final class HandledType {
}
