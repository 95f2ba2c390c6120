/*
 * Opens a help page when the view is clicked, choosing the page from the action number and opening
 * it with a LinkSpan built from the clicked view's context.
 */
package app.ui;

import android.view.View;

/** Opens the page of a purchase-screen action: 0 the story of pro, 1 all pro features, 2 the common questions. */
public final class ActionClickListener implements View.OnClickListener {
    public final PurchaseScreenItems screenItems;
    public final int action;

    public ActionClickListener(PurchaseScreenItems screenItems, int action) {
        this.screenItems = screenItems;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        String url;
        switch (action) {
            case 0:
                url = "https://help.launcher.example/article/story-of-pro";
                break;
            case 1:
                url = "https://help.launcher.example/article/pro-features";
                break;
            // Any action other than 0 or 1, including 2, falls through to the help centre's front
            // page.
            default:
                url = "https://help.launcher.example";
        }
        new LinkSpan(10, view.getContext(), url).invoke();
    }
}
