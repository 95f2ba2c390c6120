// Stand-in for Material Components' FocusRingDrawable (no registry here serves the AAR): a ring
// round the bounds whose opacity is the float field ringAlpha (0 to 1).
package com.google.android.material.focus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class FocusRingDrawable extends Drawable {
    public float ringAlpha;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusRingDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.BLUE);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setAlpha(Math.round(ringAlpha * 255));
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        ringAlpha = alpha / 255f;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
