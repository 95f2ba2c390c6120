package app.ui;

/** The values a UI node shares with the nodes below it. */
public class StateBag {
}
