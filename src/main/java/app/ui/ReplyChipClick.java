/*
 * Click listener for a notification's action chip: a tap fires the pending intent of the message's
 * action, and if that intent was cancelled the exception goes to ErrorReporter and nothing else
 * happens.
 */
package app.ui;

import android.app.PendingIntent;
import android.view.View;

/** An action chip: sends the action's intent. */
public final class ReplyChipClick implements View.OnClickListener {
    public final NotificationEntry entry;
    public final ActionHost actionHost;
    public final BoundContent content;
    public final MessageEntry message;
    public final int kind;

    public ReplyChipClick(NotificationEntry entry, ActionHost actionHost, BoundContent content, MessageEntry message, int kind) {
        this.entry = entry;
        this.actionHost = actionHost;
        this.content = content;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            // With no arguments the intent is fired as it was created, with no fill-in data.
            message.action.actionIntent.send();
        } catch (PendingIntent.CanceledException e) {
            ErrorReporter.report(e);
        }
    }
}
