package app.ui

/** The debug build's notifier; release builds fail the check of the commands that use it. */
class DebugNotifier
