package app.ui;

/** Builds the view of an onboarding prompt. */
public interface PromptFactory {
    PromptView buildPromptView(PromptId promptId, PromptHost host);
}
