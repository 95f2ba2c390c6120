package app.ui;

import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Holds a floating action button for its show and hide animations, with its icon's scale. */
public class FabHost {
    public final FloatingActionButton fab;
    /** The icon's scale as the animation last set it. */
    public float translationY = 1.0F;

    public FabHost(FloatingActionButton fab) {
        this.fab = fab;
    }

    /** Sets the matrix to scale the icon by the factor about the button's centre. */
    public void transform(float scale, Matrix matrix) {
        matrix.setScale(scale, scale, fab.getWidth() / 2.0F, fab.getHeight() / 2.0F);
    }
}
