package app.ui;

/** The AiCore service, as a client holds it. */
public interface AiCoreService {
}
