/*
 * Drives the home screen from system properties. It types the text of the type property into the
 * search field, submits it, and answers a confirming dialog whose positive button reads Run. It
 * then prints the visible texts of the screen and of any showing dialog, the latest toast, each
 * started intent and each changed preference. Finally it draws the dialog's window, or else the
 * screen's, into a PNG. A snapshot of the preferences is taken before typing, so changes can be
 * found afterwards.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start (README): opens HomeActivity, types -Dtype=... into its search field and
 * submits it, then prints what the screen shows and writes a PNG of the window (-Dpng=...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenStart {
    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        String text = System.getProperty("type", "");
        // The default shared preferences file, named after the package.
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
        // Copied into a new map, so later writes to the preferences cannot alter this snapshot.
        Map<String, ?> before = new HashMap<>(prefs.getAll());
        // With no type property, nothing is typed and the screen is printed as it opened.
        if (!text.isEmpty()) {
            EditText search = activity.findViewById(R.id.search_field);
            search.setText(text);
            // Submits the text the way the keyboard's search key would.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle();
            // A secret command asks first: the start answers Run, then lets the command finish.
            Dialog asked = ShadowDialog.getLatestDialog();
            // A dialog is answered only if it is a showing AlertDialog whose positive button reads
            // exactly Run. Any other dialog stays open and is printed below.
            if (asked instanceof AlertDialog && asked.isShowing()
                    && "Run".contentEquals(((AlertDialog) asked).getButton(AlertDialog.BUTTON_POSITIVE).getText())) {
                ((AlertDialog) asked).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                settle();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen");
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog");
            print(dialog.getWindow().getDecorView());
            // The PNG then shows the dialog's window instead of the screen.
            root = dialog.getWindow().getDecorView();
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Each call pops one recorded start, so the loop prints all of them in order.
        for (Intent started; (started = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("== Started: " + started.toUri(0));
        }
        // All keys from the snapshot start at null, and the current values then overwrite them. A
        // removed key therefore prints as null, and a new key prints with its value. The TreeMap
        // sorts the output by key.
        Map<String, Object> settings = new TreeMap<>(before);
        settings.replaceAll((key, value) -> null);
        settings.putAll(prefs.getAll());
        settings.forEach((key, value) -> {
            if (!Objects.equals(value, before.get(key))) {
                System.out.println("== Setting: " + key + " = " + value);
            }
        });
        String png = System.getProperty("png", "target/home.png");
        // Math.max keeps the bitmap at least 1 by 1, because a window that was never laid out
        // reports zero size and createBitmap rejects zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== PNG: " + png);
    }

    /**
     * Runs the main looper for 400 ms of its clock (less than the wait before a command ends the process), so work
     * that comes back from other threads or waits lands.
     */
    private static void settle() throws InterruptedException {
        // Twenty rounds, each running 20 ms of looper time and then sleeping 10 ms of real time so
        // other threads can post back.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text falls back to the hint, so an empty field still prints, marked with
            // [field].
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println((textView instanceof EditText ? "[field] " : "") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
