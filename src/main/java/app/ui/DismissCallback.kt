package app.ui

/** Told when a popup is dismissed. */
interface DismissCallback
