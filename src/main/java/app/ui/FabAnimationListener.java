/*
 * Animates a floating action button frame by frame from start values to end values, using the
 * animator's current fraction. On each update it interpolates alpha, X and Y scale, and a vertical
 * translation. The host then rebuilds the image matrix from that translation, and the matrix is
 * applied to the button's image.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float endAlpha;
    public final float endScale;
    public final float endTranslation;
    public final FabHost holder;
    public final Matrix matrix;
    public final float startAlpha;
    public final float startScaleX;
    public final float startScaleY;
    public final float startTranslation;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is cast to Float, so this listener needs a float-valued animator; an
        // int-valued one throws ClassCastException here.
        float value = (Float) valueAnimator.getAnimatedValue();
        FabHost fabHost = this.holder;
        FloatingActionButton fab = fabHost.fab;
        // Alpha goes through lerpInRange with a 0 to 0.2 window instead of the plain lerp used for
        // scale and translation.
        fab.setAlpha(AnimationMath.lerpInRange(this.startAlpha, this.endAlpha, 0.0F, 0.2F, value));
        fab.setScaleX(AnimationMath.lerp(this.startScaleX, this.endScale, value));
        fab.setScaleY(AnimationMath.lerp(this.startScaleY, this.endScale, value));
        fabHost.translationY = AnimationMath.lerp(this.startTranslation, this.endTranslation, value);
        Matrix imageMatrix = this.matrix;
        // The same Matrix instance is passed to transform and then handed to the button on every
        // frame, so no matrix is allocated per update.
        fabHost.transform(AnimationMath.lerp(this.startTranslation, this.endTranslation, value), imageMatrix);
        fab.setImageMatrix(imageMatrix);
    }

    /**
     * X and Y scale have separate start values but share one endScale.
     */
    public FabAnimationListener(FabHost fabHost, float startAlpha, float endAlpha, float startScaleX, float endScale,
            float startScaleY, float startTranslation, float endTranslation, Matrix matrix) {
        this.holder = fabHost;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startTranslation = startTranslation;
        this.endTranslation = endTranslation;
        this.matrix = matrix;
    }
}
