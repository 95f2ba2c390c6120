/*
 * Starts the launcher's home activity under Robolectric. It checks that the inflated layout has a
 * search field and that Koin hands back the running test application as its Context.
 */
package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.EditText;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void homeActivityStartsWithKoinAndShowsItsSearchField() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        EditText search = activity.findViewById(R.id.search_field);
        assertNotNull(search);
        // assertSame needs the identical object, so the Context bound in Koin must be the
        // application instance Robolectric created, not a wrapper or copy.
        assertSame(RuntimeEnvironment.getApplication(), KoinJavaComponent.get(Context.class));
    }
}
