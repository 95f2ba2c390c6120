// Stands in for the Sesame app's integration provider, which cannot be installed here: it keeps each
// package's integration flag as it is inserted and answers queries for one package.
package ninja.sesame.app.edge;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class IntegrationProvider extends ContentProvider {
    private final Map<String, String> enabled = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"package", "enabled"});
        String packageName = uri.getQueryParameter("package");
        if (enabled.containsKey(packageName)) {
            cursor.addRow(new Object[]{packageName, enabled.get(packageName)});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        enabled.put(values.getAsString("package"), values.getAsString("enabled"));
        return uri;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
