package app.ui;

/** A type of the task module (TaskDispatcher case 9). */
public final class Task26 {
}
