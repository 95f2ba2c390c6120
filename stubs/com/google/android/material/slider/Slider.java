/*
 * Touch sets the value by where it falls across the width.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's Slider (an AAR): a value between valueFrom and valueTo, set in code or by touch along its
 * width, drawn as a track with a thumb; listeners hear each change and whether the user made it.
 */
public class Slider extends View {
    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    private final List<OnChangeListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float valueFrom;
    private float valueTo = 1f;
    private float value;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
    }

    public float getValue() {
        return value;
    }

    /**
     * This stub accepts values outside valueFrom to valueTo and does no step snapping, while
     * Material's Slider throws an IllegalStateException for an out-of-range value.
     */
    public void setValue(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        if (value == this.value) {
            return;
        }
        this.value = value;
        invalidate();
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onValueChange(this, value, fromUser);
        }
    }

    public void addOnChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public void clearOnChangeListeners() {
        listeners.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        setValue(valueFrom + fraction * (valueTo - valueFrom), true);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (32 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawRect(0, y - 2, getWidth(), y + 2, paint);
        float x = valueTo > valueFrom ? (value - valueFrom) / (valueTo - valueFrom) * getWidth() : 0;
        canvas.drawCircle(x, y, y / 2, paint);
    }
}
