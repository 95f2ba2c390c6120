package app.ui

/** The window's state as popups hear it. */
interface WindowState
