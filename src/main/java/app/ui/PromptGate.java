package app.ui;

/** Decides whether an onboarding prompt may show. */
public interface PromptGate {
    boolean isPromptEnabled(PromptId promptId);
}
