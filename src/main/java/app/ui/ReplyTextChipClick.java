package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.chip.Chip;

/** A suggested-reply chip: sends its text as the reply through the reply action's remote input. */
public final class ReplyTextChipClick implements View.OnClickListener {
    public final ActionHost actionHost;
    public final ReplyChip replyChip;
    public final Chip chip;
    public final int kind;

    public ReplyTextChipClick(ActionHost actionHost, ReplyChip replyChip, Chip chip, int kind) {
        this.actionHost = actionHost;
        this.replyChip = replyChip;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Notification.Action action = replyChip.replyInfo.action;
        RemoteInput[] inputs = action.getRemoteInputs();
        Bundle results = new Bundle();
        results.putCharSequence(inputs[0].getResultKey(), replyChip.text);
        Intent intent = new Intent();
        RemoteInput.addResultsToIntent(inputs, intent, results);
        try {
            action.actionIntent.send(chip.getContext(), 0, intent);
        } catch (PendingIntent.CanceledException e) {
            ErrorReporter.report(e);
        }
    }
}
