package app.ui;

/** Dispatches again the prompts that depend on remote flags. */
public interface PromptRefresher {
    void refreshPrompts();
}
