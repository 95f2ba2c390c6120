package app.ui;

import android.view.WindowInsets;

/**
 * The platform's inset types by index: 0 status bars, 1 navigation bars, 2 caption bar, 3 IME,
 * 4 system gestures, 5 mandatory system gestures, 6 tappable element, 7 display cutout,
 * 8 system overlays.
 */
public final class InsetsType {
    public static final int COUNT = 9;

    private InsetsType() {
    }

    public static int fromIndex(int index) {
        switch (index) {
            case 0: return WindowInsets.Type.statusBars();
            case 1: return WindowInsets.Type.navigationBars();
            case 2: return WindowInsets.Type.captionBar();
            case 3: return WindowInsets.Type.ime();
            case 4: return WindowInsets.Type.systemGestures();
            case 5: return WindowInsets.Type.mandatorySystemGestures();
            case 6: return WindowInsets.Type.tappableElement();
            case 7: return WindowInsets.Type.displayCutout();
            case 8: return WindowInsets.Type.systemOverlays();
            default: throw new IllegalArgumentException("no insets type at index " + index);
        }
    }
}
