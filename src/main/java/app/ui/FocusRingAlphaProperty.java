/*
 * Exposes FocusRingDrawable's ringAlpha as a float property for animation: get returns the field
 * boxed, and setValue stores the new alpha and calls invalidateSelf so the drawable redraws.
 */
package app.ui;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingAlphaProperty extends FloatProperty {

    @Override
    public final Object get(final Object o) {
        return ((FocusRingDrawable)o).ringAlpha;
    }

    @Override
    public final void setValue(final Object o, final float value) {
        final FocusRingDrawable focusRingDrawable = (FocusRingDrawable)o;
        focusRingDrawable.ringAlpha = value;
        focusRingDrawable.invalidateSelf();
    }

    public FocusRingAlphaProperty(final String s) {
        super(s);
    }
}
