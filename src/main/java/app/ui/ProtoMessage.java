package app.ui;

/** A message's template and content markers. */
public class ProtoMessage {
    public int hasTemplate;
    public int hasContent;
}
