package app.ui

import android.graphics.Path

/** One drawn path of an icon, in viewport units; kind 1 background fill, 2 foreground fill, 3 stroke. */
class IconPathLayer(val path: Path, val kind: Int)
