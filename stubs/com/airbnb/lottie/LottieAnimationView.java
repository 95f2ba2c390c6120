// Stand-in for Lottie's LottieAnimationView (com.airbnb.android:lottie, an AAR that cannot be put on
// the Maven class path here): keeps the animation id it is given and whether it plays; draws nothing.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    /** The raw resource id of the animation last set. */
    public int animationResId;
    private boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        animationResId = rawRes;
    }

    public void playAnimation() {
        playing = true;
    }

    public void cancelAnimation() {
        playing = false;
    }

    public boolean isAnimating() {
        return playing;
    }
}
