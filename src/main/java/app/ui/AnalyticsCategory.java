package app.ui;

/** The categories of analytics events. */
public enum AnalyticsCategory {
    DEFAULT
}
