package app.ui;

/** What loads a period's media (ResourceScheduler's base). */
public interface BufferLoader {
}
