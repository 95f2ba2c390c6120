package app.ui;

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
        new ReplyAction(replyChip.replyInfo.action).send(chip.getContext(), replyChip.text);
    }
}
