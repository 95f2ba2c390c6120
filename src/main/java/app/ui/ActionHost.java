package app.ui;

/** The screen that shows notification entries and hosts their actions. */
public interface ActionHost {
}
