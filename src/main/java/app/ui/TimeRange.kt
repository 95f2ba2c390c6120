package app.ui

/** A span of time in epoch milliseconds. */
data class TimeRange(val start: Long, val end: Long)
