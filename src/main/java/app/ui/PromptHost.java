package app.ui;

import android.view.ViewGroup;

/** Where prompts show: the owner that builds their views and the container that holds them. */
public final class PromptHost {
    public final Object owner;
    public final ViewGroup container;

    public PromptHost(Object owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }
}
