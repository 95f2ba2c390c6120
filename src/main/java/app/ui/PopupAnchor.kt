package app.ui

/** The icon a popup is anchored to. */
interface PopupAnchor
