package app.ui;

/** An onboarding prompt and the bit of the onboarding flags that marks it shown. */
public final class Prompt {
    public final Long flag;
    public final PromptId id;

    public Prompt(Long flag, PromptId id) {
        this.flag = flag;
        this.id = id;
    }
}
