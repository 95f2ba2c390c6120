package app.ui;

import android.animation.ValueAnimator;

/** A transition whose progress runs from where it is to 1 when started. */
public final class TransitionHolder {
    private float progress;
    private int duration;

    public float getProgress() {
        return progress;
    }

    public void setTransitionDuration(int millis) {
        duration = millis;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(progress, 1f).setDuration(duration);
        animator.addUpdateListener(update -> progress = (float) update.getAnimatedValue());
        animator.start();
    }
}
