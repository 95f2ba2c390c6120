// Stand-in for Material Components' FloatingActionButton (no registry here serves the AAR):
// an ImageButton, with only what the app calls.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }
}
