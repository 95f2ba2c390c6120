/*
 * Robolectric tests for icon drawing, animation loading, the camera torch, clip paths and theme
 * specs. The Koin IconLoader is a PathMorphRenderer; it turns an anycons vector into a running
 * two-frame IconAnimation, and its morphPath is checked to depend on the seed. PlaceholderLoader,
 * LottieAnimationLoader and CameraController are built by hand on the application context, and the
 * Lottie and camera tests run the main looper so posted work lands. ClipPathContent is built from
 * one shape keyframe and two merge contents, and the length of its path shows trimming, caching,
 * hiding and overrides.
 */
package app.ui

import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.LayoutInflater
import bitpit.launcher.R
import bitpit.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import java.util.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconAnimationCameraTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun rendererAnimatesTheAnyconsPathsOfAVector() {
        // The cast fails unless Koin's loader is the morphing renderer.
        val renderer = GlobalContext.get().get<IconLoader>() as PathMorphRenderer
        val icon = runBlocking {
            // Size 48 and a seeded Random make the frames repeat from run to run.
            renderer.createAnimatedDrawable(R.drawable.anycons_home, IconTransform(), 48, Random(7))
        } as IconAnimation
        // The plain-coloured path is left out; the others keep their kinds in file order.
        val paths = VectorResources.pathCache[R.drawable.anycons_home] as IconPaths
        assertEquals(listOf(1, 2, 3), paths.layers.map { it.kind })
        // Two frames, and the animation is already running when it is returned.
        assertEquals(2, icon.numberOfFrames)
        assertTrue(icon.isRunning)
        val first = (icon.getFrame(0) as android.graphics.drawable.BitmapDrawable).bitmap
        val second = (icon.getFrame(1) as android.graphics.drawable.BitmapDrawable).bitmap
        // Exact colours at two points of frame 0, so changing the layer colours or frame 0's morph
        // breaks this.
        assertEquals(0xFF1E88E5.toInt(), first.getPixel(24, 26))
        assertEquals(0xFFB0BEC5.toInt(), first.getPixel(8, 40))
        // Each frame morphs with its own seed.
        assertFalse(first.sameAs(second))
    }

    @Test
    fun morphPathDependsOnlyOnTheSeed() {
        val renderer = PathMorphRenderer(app, IconRepository(app))
        val square = PathDataParser.createPath("M4,4h40v40h-40z")
        // approximate(0.5f) turns the morphed path into a float array of points within half a
        // unit, so two morphs can be compared as arrays.
        fun morph(seed: Long) = renderer.morphPath(square, seed, 2f).approximate(0.5f)
        // The same seed gives identical points, and another seed gives different ones.
        assertArrayEquals(morph(1), morph(1), 0f)
        assertFalse(morph(1).contentEquals(morph(2)))
    }

    @Test
    fun placeholderLoaderGivesOneLazyDrawableForEveryLoad() {
        val loader = PlaceholderLoader(app)
        // The placeholder is a lazy value that is not created before a load asks for it.
        assertFalse(loader.placeholder.isInitialized())
        val item = loader.loadItemIcon(null, null, 48, false, null)
        // All three load methods return the same drawable, whatever the size flag or context.
        assertSame(item, loader.loadIcon(null, null, 48, true, null))
        assertSame(item, loader.loadContextIcon(app, null, null, 48, false, null))
        assertTrue(item is android.graphics.drawable.Drawable)
    }

    @Test
    fun strokeWidthsMapToTheirCases() {
        val map = AnyconsStrokeWidthMap.`$SwitchMap$bitpit$launcher$icon$icon_pack$anycons$AnyconsStrokeWidth`
        // The map gives 1 to 7 for the seven widths, in declaration order by ordinal.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7), AnyconsStrokeWidth.values().map { map[it.ordinal] })
    }

    private fun lottieLoad(delayed: Boolean, reset: Boolean, seen: MutableList<Boolean>): LottieAnimationView {
        val root = LayoutInflater.from(app).inflate(R.layout.lottie_animation, null)
        val view = root.findViewById<LottieAnimationView>(R.id.animation_view)
        // The view is already playing before the loader runs, so the callback shows whether a
        // reset stopped it.
        view.playAnimation()
        // 42 is the animation resource the view ends with, and Delayer(500) sets the wait of a
        // delayed load.
        val loader = LottieAnimationLoader(delayed, Delayer(500), root, reset, { seen.add(it.isAnimating) }, 42)
        // UNDISPATCHED runs load on this thread up to its first suspension, so a load that does
        // not wait has finished when launch returns.
        CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) { loader.load() }
        return view
    }

    @Test
    fun lottieLoaderResetsTheViewAndPlays() {
        val seen = ArrayList<Boolean>()
        val view = lottieLoad(delayed = false, reset = true, seen)
        // With reset, the callback sees the playing view stopped, and the view then plays resource
        // 42.
        assertEquals(listOf(false), seen)
        assertEquals(42, view.animationResId)
        assertTrue(view.isAnimating)
    }

    @Test
    fun delayedLottieLoaderWaitsAndKeepsAViewItMayNotReset() {
        val seen = ArrayList<Boolean>()
        val view = lottieLoad(delayed = true, reset = false, seen)
        // A delayed load sets nothing before its wait is over.
        assertEquals(0, view.animationResId)
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        // After 500 ms of looper time, the callback sees the view still animating because it was
        // not reset.
        assertEquals(listOf(true), seen)
        assertEquals(42, view.animationResId)
    }

    private fun cameraWithFlash(flash: Boolean): Pair<CameraManager, CameraController> {
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        shadowOf(manager).addCamera("0", characteristics)
        val controller = CameraController(app, CoroutineScope(Dispatchers.Main))
        // Runs the controller's posted setup before the torch changes.
        ShadowLooper.idleMainLooper()
        // The torch is turned on after the controller is created, so the flash value below follows
        // that change.
        manager.setTorchMode("0", true)
        return manager to controller
    }

    @Test
    fun cameraControllerFollowsTheTorch() {
        val (manager, controller) = cameraWithFlash(true)
        assertEquals(true, controller.flashController.value)
        manager.setTorchMode("0", false)
        assertEquals(false, controller.flashController.value)
    }

    @Test
    fun cameraWithoutFlashLeavesTheFlashOff() {
        val (_, controller) = cameraWithFlash(false)
        // Without a flash, cameraId stays null, and the flash value stays false although the torch
        // was turned on.
        assertNull(controller.cameraId)
        assertEquals(false, controller.flashController.value)
    }

    private fun length(path: Path) = PathMeasure(path, false).length

    private fun clipContent(hidden: Boolean, keyframe: Path): ClipPathContent {
        val shape = ShapeModel("shape", hidden, ShapeKeyframes(listOf(keyframe)))
        val content = ClipPathContent(DrawableHost(), ContextRegistry(), shape)
        // The "trim" content keeps 0 to 0.5 of the path's length.
        content.setContents(arrayListOf(MergeContent("trim", 1, 0f, 0.5f), MergeContent("other", 2, 0f, 0.1f)), ArrayList<Content>())
        return content
    }

    @Test
    fun clipPathContentTrimsAndCachesUntilInvalidated() {
        val line = PathDataParser.createPath("M0,0H100")
        val content = clipContent(false, line)
        // M0,0H100 is 100 long, and keeping half leaves 50.
        assertEquals(50f, length(content.getPath()), 0.5f)
        assertEquals(Path.FillType.EVEN_ODD, content.getPath().fillType)
        // Extending the source path changes nothing until invalidate, because the computed path is
        // cached.
        line.lineTo(100f, 100f)
        assertEquals(50f, length(content.getPath()), 0.5f)
        content.invalidate()
        // After invalidate the path is 100 plus 100 long, and half of that gives 100.
        assertEquals(100f, length(content.getPath()), 0.5f)
    }

    @Test
    fun clipPathContentHidesAndTakesAPathOverride() {
        // A hidden shape gives an empty path.
        assertTrue(clipContent(true, PathDataParser.createPath("M0,0H100")).getPath().isEmpty)
        val content = clipContent(false, PathDataParser.createPath("M0,0H100"))
        // An override of length 40 is trimmed to 20. Passing null drops the override and brings
        // back the keyframe's 50.
        content.onPropertyChanged(ChangeEvent(PathDataParser.createPath("M0,0V40")), PropertyKeys.PATH_CHANGED)
        assertEquals(20f, length(content.getPath()), 0.5f)
        content.onPropertyChanged(null, PropertyKeys.PATH_CHANGED)
        assertEquals(50f, length(content.getPath()), 0.5f)
    }

    @Test
    fun themeSpecsBuild() {
        // Both specs must take the singleton values as their source, with masks 31 and 7.
        assertSame(LightValue.INSTANCE, ThemeConstants.lightSpec.source.value)
        assertSame(DarkValue.INSTANCE, ThemeConstants.darkSpec.source.value)
        assertEquals(31, ThemeConstants.lightSpec.mask)
        assertEquals(7, ThemeConstants.darkSpec.mask)
    }
}
