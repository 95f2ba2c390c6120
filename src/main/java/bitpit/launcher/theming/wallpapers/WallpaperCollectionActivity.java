/*
 * Builds a screen of one RecyclerView laid out as a three-column grid, with a new TransitionHolder
 * made each time the activity is created.
 */
package bitpit.launcher.theming.wallpapers;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.TransitionHolder;

/** A collection of wallpapers in a three-column grid under a header transition. */
public class WallpaperCollectionActivity extends Activity {
    /**
     * Null until onCreate runs; no adapter is set here.
     */
    public RecyclerView grid;
    public TransitionHolder transition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transition = new TransitionHolder();
        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        setContentView(grid);
    }
}
