/*
 * Unlike Material's Chip, which is a checkable button, this stub is a plain TextView on a rounded
 * outline.
 */
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** Stand-in for Material's Chip: a text with its icon in front, on a rounded outline. */
public class Chip extends TextView {
    private final GradientDrawable outline = new GradientDrawable();
    private float strokeWidth;
    private ColorStateList strokeColor = ColorStateList.valueOf(0xFF757575);

    public Chip(Context context) {
        super(context);
        outline.setCornerRadius(16 * context.getResources().getDisplayMetrics().density);
        setBackground(outline);
    }

    public void setChipIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setChipStrokeWidth(float width) {
        strokeWidth = width;
        outline.setStroke(Math.round(width), strokeColor);
    }

    public void setChipStrokeColor(ColorStateList color) {
        strokeColor = color;
        outline.setStroke(Math.round(strokeWidth), color);
    }
}
