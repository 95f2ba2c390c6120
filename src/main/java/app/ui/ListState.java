package app.ui;

/** The shared state that QueueSyncBase swaps: the waiter list head, the next marker and the value. */
public class ListState {
    public volatile Waiter FR8O6sSH4MN5;
    public volatile Marker fGKBQkAR0htAfANCa;
    public volatile Object Uk18Kea0SZ2ghblyWMKAAbXm;
}
