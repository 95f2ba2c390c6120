/*
 * Renders launcher icons from vector XML resources as animated, noise-distorted paths, and
 * separately saves app icons as PNG files. createAnimatedDrawable parses a resource's path
 * elements once, tags each by the theme attribute it references, and caches the result by resource
 * id. It then passes the paths, the colors and a random seed to a frame that the scheduler runs.
 * morphPath is the per-frame distortion step. It writes into the shared outPath and morphState
 * buffers, so each returned Path is overwritten by the next call, and calls must not overlap.
 */
package app.ui

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.res.XmlResourceParser
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF

import bitpit.launcher.R

import org.xmlpull.v1.XmlPullParser

import java.io.File
import java.util.Random

import kotlin.math.hypot
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PathMorphRenderer(private val context: Context, val dispatcher: IconRepository) : IconLoader {
    val resourceHelper = VectorResources(context.resources)

    val morphState = PathScratch()
    val frameScheduler = FrameScheduler(2)

    // Drawing state shared with the frames built by this renderer.
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    val matrix = Matrix()
    val fillPath = Path()
    val outPath = Path()
    val bounds = RectF()

    // Resamples every contour of [src], pushes the samples along the contour normal by seeded noise
    // and joins them with quadratic segments; short contours are copied unchanged.
    fun morphPath(src: Path, seed: Long, t: Float): Path {
        // Rewinding keeps the Path's storage while clearing it, so the same object is reused every
        // frame.
        val out = outPath.also(Path::rewind)
        // With t = 2, amp is 0.5, the sample spacing is 1 and invT is 1/14. A contour of length
        // 100 then gets 100 samples.
        val amp = 0.25f * t
        val sampleStep = 0.5f * t
        val invT = 1.0 / (7f * t)
        val measure = morphState.measure
        measure.setPath(src, false)
        do {
            val len = measure.length
            // In a do-while, continue jumps to the nextContour() check, so skipped contours still
            // advance the measure.
            if (len <= 0f) continue
            if (len < 4f * sampleStep) {
                // Contours shorter than four sample steps are copied unchanged, starting with
                // their own moveTo.
                measure.getSegment(0f, len, out, true)
                continue
            }

            val pos = morphState.pos
            val tan = morphState.tan
            val closed = measure.isClosed
            val rawCount = (len / sampleStep).roundToInt()
            // The sample count is clamped, so a 1000-long contour at step 1 still uses only 256
            // samples.
            val count = rawCount.coerceIn(4, 256)
            // On a closed contour the sample at len is the start point again, so it is dropped. An
            // open contour keeps it as the endpoint.
            val n = if (closed) count else count + 1
            // These buffers only grow and are reused across contours and calls.
            if (morphState.xs.size < n) {
                morphState.xs = FloatArray(n)
                morphState.ys = FloatArray(n)
            }
            for (i in 0 until n) {
                measure.getPosTan(len * i / count, pos, tan)
                val nLen = hypot(tan[0], tan[1])
                // This is the tangent rotated by 90 degrees and normalised. A zero tangent gives a
                // zero normal, so that sample stays in place.
                val n0 = if (nLen > 0f) Pair(-tan[1] / nLen, tan[0] / nLen) else Pair(0f, 0f)
                // Dividing the position by 7t makes the offset change more slowly across space as
                // t grows.
                val seedX = pos[0] * invT
                val seedY = pos[1] * invT
                var off = Interpolators.lerp(seedX, seedY, seed)
                off *= amp
                morphState.xs[i] = pos[0] + off * n0.first
                morphState.ys[i] = pos[1] + off * n0.second
            }

            val xs = morphState.xs
            if (!closed) {
                out.moveTo(xs[0], morphState.ys[0])
                // Each sample is used as a control point, and each curve ends midway to the next
                // sample, which keeps the joins smooth.
                for (i in 1 until n - 1) {
                    out.quadTo(xs[i], morphState.ys[i], (xs[i + 1] + xs[i]) / 2f, (morphState.ys[i + 1] + morphState.ys[i]) / 2f)
                }
                out.lineTo(xs[n - 1], morphState.ys[n - 1])
                continue
            }

            // The last pass (i = n) uses sample 0 as control and ends at this same midpoint, which
            // closes the ring.
            out.moveTo((xs[0] + xs[1]) / 2f, (morphState.ys[0] + morphState.ys[1]) / 2f)
            for (i in 1..n) {
                val curr = i % n
                val next = (i + 1) % n
                out.quadTo(xs[curr], morphState.ys[curr], (xs[next] + xs[curr]) / 2f, (morphState.ys[next] + morphState.ys[curr]) / 2f)
            }
            out.close()
        } while (measure.nextContour())
        return out
    }


    override suspend fun preload(apps: List<LauncherActivityInfo>) = withContext(Dispatchers.IO) {
        val cache = File(context.cacheDir, "icons").apply { mkdirs() }
        val size = 96
        for (app in apps) {
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            // Each icon is drawn into a fresh 96-pixel ARGB bitmap.
            app.getIcon(0).apply { setBounds(0, 0, size, size) }.draw(Canvas(bitmap))
            // '/' is replaced because it would act as a directory separator in the file name.
            File(cache, app.componentName.flattenToShortString().replace('/', '_') + ".png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    override suspend fun createAnimatedDrawable(resId: Int, transform: IconTransform, size: Int, random: Random): Any? {
        val colors = dispatcher.dispatch(transform)
        // One seed is drawn per drawable, so separate drawables of the same icon get different
        // noise.
        val seed = random.nextLong()
        val cache = VectorResources.pathCache
        var vecPaths = cache.get(resId) as IconPaths?
        if (vecPaths == null) {
            val layers = ArrayList<IconPathLayer>()
            val androidNs = "http://schemas.android.com/apk/res/android"
            val xml: XmlResourceParser = resourceHelper.resources.getXml(resId)
            try {
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    if (xml.eventType == XmlPullParser.START_TAG && xml.name == "path") {
                        val strokeColor = xml.getAttributeValue(androidNs, "strokeColor")
                        val fillColor = xml.getAttributeValue(androidNs, "fillColor")
                        // Layer kind: 3 stroke, 2 foreground fill, 1 background fill, 0 not drawn
                        val kind = when {
                            VectorResources.refersToAttr(strokeColor, R.attr.AnyconsStrokeColor, "AnyconsStrokeColor") -> 3
                            VectorResources.refersToAttr(fillColor, R.attr.AnyconsFgFillColor, "AnyconsFgFillColor") -> 2
                            VectorResources.refersToAttr(fillColor, R.attr.AnyconsBgFillColor, "AnyconsBgFillColor") -> 1
                            else -> 0
                        }
                        // This continue only moves on to the next parser event.
                        if (kind == 0) continue
                        val pathData = xml.getAttributeValue(androidNs, "pathData") ?: continue
                        layers.add(IconPathLayer(PathDataParser.createPath(pathData), kind))
                    }
                }
            } finally {
                // The parser is closed even when parsing throws, and in that case nothing is
                // cached.
                xml.close()
            }
            vecPaths = IconPaths(layers)
            cache.put(resId, vecPaths)
        }
        // The scale passed is size / 24, so a 48-pixel icon gets 2.
        return IconAnimation(frameScheduler.schedule(size, IconFrame(this, colors, size / 24f, size, seed, vecPaths)), eagerOpen = true)
    }
}
