package app.ui;

/** What a settings entry does when chosen; true when it has handled the click itself. */
public interface OffsetSource {
    boolean onAction(ActionSource source, ActionTarget target);
}
