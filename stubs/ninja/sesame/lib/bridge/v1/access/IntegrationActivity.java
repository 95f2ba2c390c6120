// Stands in for the ninja.sesame library's IntegrationActivity: hands the integration flag it is
// started with to the Sesame app's provider, tells the waiting callback and closes.
package ninja.sesame.lib.bridge.v1.access;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;

import app.ui.ErrorReporter;
import app.ui.IntegrationContract;
import app.ui.IntegrationState;

public final class IntegrationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean enabled = getIntent().getBooleanExtra("isIntegrationEnabled", false);
        ContentValues values = new ContentValues();
        values.put("package", getIntent().getStringExtra("package"));
        values.put("enabled", String.valueOf(enabled));
        try {
            getContentResolver().insert(IntegrationContract.CONTENT_URI, values);
            if (IntegrationState.integrationCallback != null) {
                IntegrationState.integrationCallback.onComplete(enabled);
            }
        } catch (RuntimeException e) {
            ErrorReporter.report(e);
        }
        finish();
    }
}
