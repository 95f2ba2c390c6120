/*
 * Records dispatched prompt ids and redraws the host's container with one view for each enabled
 * prompt, in first-dispatch order. Both show and attach trigger a render. A render does nothing
 * until a manager and a host are both present, so either call may come first.
 */
package app.ui;

import bitpit.launcher.util.SwitchCaseException;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the prompts the onboarding manager dispatches, in dispatch order, and shows those it
 * enables in the attached host (the home screen).
 */
public final class PromptDispatcher {
    /**
     * A LinkedHashSet ignores a repeated dispatch, so an id keeps its first position and yields
     * only one view.
     */
    public final Set<PromptId> dispatched = new LinkedHashSet<>();
    private OnboardingManager manager;
    private PromptHost host;

    public void show(PromptId promptId, OnboardingManager manager) {
        if (promptId == null) {
            // This throws before any state changes, so a null id leaves the manager and the set as
            // they were.
            throw new SwitchCaseException("No prompt to show");
        }
        this.manager = manager;
        dispatched.add(promptId);
        render();
    }

    public void attach(PromptHost host) {
        this.host = host;
        render();
    }

    private void render() {
        if (host == null || manager == null) {
            return;
        }
        // Clearing the container first keeps repeated renders from stacking duplicate views.
        host.container.removeAllViews();
        for (PromptId promptId : dispatched) {
            if (manager.isPromptEnabled(promptId)) {
                PromptView view = manager.buildPromptView(promptId, host);
                // The factory can return null for a prompt, and then nothing is added for it.
                if (view != null) {
                    host.container.addView(view);
                }
            }
        }
    }
}
