package app.ui

import android.graphics.PathMeasure

/** Scratch state reused by every morph: the measure, one sample's position and tangent, the sample buffers. */
class PathScratch {
    val measure = PathMeasure()
    val pos = FloatArray(2)
    val tan = FloatArray(2)
    var xs = FloatArray(0)
    var ys = FloatArray(0)
}
