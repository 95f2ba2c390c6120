package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** Draws a drawable in place of its text, sized to scale times the text size, tinted with the text colour when asked. */
public final class IconSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final float scale;
    private final boolean tint;

    public IconSpan(Drawable drawable, float scale, boolean tint) {
        this.drawable = drawable;
        this.scale = scale;
        this.tint = tint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.getTextSize() * scale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = getSize(paint, text, start, end, null);
        drawable.setBounds(0, 0, size, size);
        if (tint) {
            drawable.setTint(paint.getColor());
        }
        canvas.save();
        // Bottom on the baseline, lowered by the descent so the icon centres on the text.
        canvas.translate(x, y + paint.descent() - size);
        drawable.draw(canvas);
        canvas.restore();
    }
}
