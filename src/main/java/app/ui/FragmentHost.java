package app.ui;

import android.app.Activity;
import android.content.Intent;

// The host of the fragments
public interface FragmentHost {
    // Shows a fragment
    // tag: the fragment's tag
    // fragment: the fragment to show
    void showModalFragment(String tag, HostFragment fragment);

    // Starts an activity for a result
    // intent: the intent to start
    // requestCode: the request code, which tells which request a returned result answers
    void startActivityForResult(Intent intent, int requestCode);

    // Finds the given fragment
    // fragmentClass: the fragment's class
    // tag: the fragment's tag
    HostFragment findFragment(Class fragmentClass, String tag);

    // The current activity
    Activity getActivity();
}
