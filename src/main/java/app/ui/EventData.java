package app.ui;

/** Named by SwitchDelegate's callbacks only. */
public class EventData {
}
