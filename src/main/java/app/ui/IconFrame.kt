package app.ui

import android.graphics.Canvas

/**
 * Draws one animated icon's frames: every layer scaled from the 24-unit viewport, morphed with the
 * frame's own seed and painted in its layer colour.
 */
internal class IconFrame(
    private val renderer: PathMorphRenderer,
    private val colors: IntArray,
    private val scale: Float,
    val size: Int,
    private val seed: Long,
    private val paths: IconPaths,
) {
    fun draw(canvas: Canvas, index: Int) {
        val r = renderer
        r.matrix.setScale(scale, scale)
        r.strokePaint.strokeWidth = scale
        for (layer in paths.layers) {
            r.fillPath.set(layer.path)
            r.fillPath.transform(r.matrix)
            val paint = if (layer.kind == 3) r.strokePaint else r.fillPaint
            paint.color = colors[layer.kind]
            canvas.drawPath(r.morphPath(r.fillPath, seed + index, scale), paint)
        }
    }
}
