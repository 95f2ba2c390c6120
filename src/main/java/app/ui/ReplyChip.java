package app.ui;

/** Chip data: a suggested reply, sent through the reply action. */
public final class ReplyChip {
    public final ReplyInfo replyInfo;
    public final CharSequence text;

    public ReplyChip(ReplyInfo replyInfo, CharSequence text) {
        this.replyInfo = replyInfo;
        this.text = text;
    }
}
