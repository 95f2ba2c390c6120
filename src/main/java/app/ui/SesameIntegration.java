/*
 * Connects the host app to the Sesame app through a static, process-wide state. initialize caches
 * the application context and preferences, reads the stored enable flag, starts a blank activity
 * in Sesame, binds Sesame's connection service and registers a launcher callback. The query and
 * sync methods act only when the bridge field is set and integration is enabled. Preferences and
 * their editor are created lazily and shared through PrefsCache. Every public method reports its
 * failures to ErrorReporter instead of throwing.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.access.IntegrationActivity;

/** Integration point for Sesame. */
public abstract class SesameIntegration {

    /**
     * Kept statically so that a later initialize can unregister the previous callback before
     * registering a new one.
     */
    public static LauncherCallback launcherCallback;
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Stays null until a connection sets it; isBridgeConnected and every bridge query check it.
     */
    public static SesameBridge bridge = null;
    public static SesameServiceConnection serviceConnection = null;
    /**
     * With a single thread, queued SyncPackageTask runs execute one at a time in submission order.
     */
    public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService workerPool = Executors.newFixedThreadPool(6, new PriorityThreadFactory(1));

    /** Stores the integration flag and asks Sesame to enable or disable the integration for this package. */
    public static void setIntegrationEnabled(Context context, boolean integrationEnabled, IntegrationOnComplete callback) {
        try {
            // The preferences and editor are created on first use and cached in PrefsCache, shared
            // with saveDialogParams and initialize under the same file name.
            SharedPreferences.Editor editor = PrefsCache.editor;
            if (editor == null) {
                SharedPreferences preferences = PrefsCache.preferences;
                if (preferences == null) {
                    preferences = context.getSharedPreferences("sesame_lib_prefs", Context.MODE_PRIVATE);
                    PrefsCache.preferences = preferences;
                }
                editor = preferences.edit();
                PrefsCache.editor = editor;
            }
            // commit writes synchronously, so the stored flag is on disk before the in-memory
            // state changes and the activity starts.
            editor.putBoolean("isIntegrationEnabled", integrationEnabled).commit();
            IntegrationState.integrationEnabled = integrationEnabled;
            IntegrationState.integrationCallback = callback;
            // use activity to send integration params
            final Intent intent = new Intent(context, IntegrationActivity.class);
            intent.setAction("ninja.sesame.app.action.ENABLE_INTEGRATION");
            intent.putExtra("package", context.getPackageName());
            intent.putExtra("isIntegrationEnabled", integrationEnabled);
            // A context that is not an Activity has no task to launch into, so
            // FLAG_ACTIVITY_NEW_TASK is required for startActivity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    /**
     * Queries the connected bridge for deep links and contacts.
     * @param appQuery the query string
     * @param includeTemp true if temporary deep links should be included
     * @param maxResults the maximum number of results to return
     */
    public static ArrayList<String> queryDeepLinks(final String appQuery, final boolean includeTemp, final int maxResults) {
        ArrayList<String> result = new ArrayList<>();
        // When the bridge is absent, integration is disabled or the call fails, the result is the
        // empty list created above.
        if (isBridgeConnected() && IntegrationState.integrationEnabled) {
            try {
                String[] queryTypes;
                // includeTemp adds "tempDeepLink" between the two types that are always queried.
                if (includeTemp) {
                    queryTypes = new String[] {"deepLink", "tempDeepLink", "contact"};
                } else {
                    queryTypes = new String[] {"deepLink", "contact"};
                }
                // The bridge must be a SesameBridgeProxy; a different implementation raises
                // ClassCastException, which is reported, and the empty list is returned.
                result = ((SesameBridgeProxy) bridge).getDeepLinks(appQuery, maxResults, queryTypes);
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        }
        return result;
    }

    /** Syncs state for a particular package. */
    public static void syncWithPackage(Context context, final String packageName) {
        if (isBridgeConnected() && IntegrationState.integrationEnabled) {
            // A new task is created for each call and queued on singleExecutor, so syncs for
            // different packages never overlap.
            new SyncPackageTask(context, packageName).executeOnExecutor(singleExecutor);
        }
    }

    /** Save dialog params. */
    public static void saveDialogParams(Context context, int dialogLeftDp, int dialogTopDp, int dialogRightDp, int dialogBottomDp) {
        try {
            // The four insets are joined with commas in left, top, right, bottom order; 16, 24, 16
            // and 24 give "16,24,16,24".
            final String serialized = dialogLeftDp + "," + dialogTopDp + "," + dialogRightDp + "," + dialogBottomDp;
            SharedPreferences.Editor editor = PrefsCache.editor;
            if (editor == null) {
                SharedPreferences preferences = PrefsCache.preferences;
                if (preferences == null) {
                    preferences = context.getSharedPreferences("sesame_lib_prefs", Context.MODE_PRIVATE);
                    PrefsCache.preferences = preferences;
                }
                editor = preferences.edit();
                PrefsCache.editor = editor;
            }
            editor.putString("customIntegrationDialogParams", serialized).commit();
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    /**
     * Returns true if the bridge is connected.
     */
    public static boolean isBridgeConnected() {
        try {
            return bridge != null;
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return false;
    }

    /**
     * Initializes integration state.
     * @param context the context for binding the background service
     * @param onInit the callback to fire on init
     */
    public static void initialize(Context context, final SesameInitOnComplete onInit) {
        try {

            // cache the app context
            context = context.getApplicationContext();

            // The provider authority is derived from the host package: "com.example" becomes
            // "com.example.sesame-lib.icons".
            IntegrationContract.authority = context.getPackageName() + ".sesame-lib.icons";

            SharedPreferences preferences = PrefsCache.preferences;
            if (preferences == null) {
                preferences = context.getSharedPreferences("sesame_lib_prefs", Context.MODE_PRIVATE);
                PrefsCache.preferences = preferences;
            }
            // When the flag has never been stored, integration counts as enabled.
            IntegrationState.integrationEnabled = preferences.getBoolean("isIntegrationEnabled", true);

            // start a blank activity in the Sesame app
            try {
                final Intent intent = new Intent("com.teslacoilsw.BLANK_ACTIVITY");
                intent.setPackage("ninja.sesame.app.edge");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException nfe) {
                // A missing Sesame app is only logged; initialization still goes on to bind the
                // service and register the launcher callback.
                ErrorReporter.log(String.format("unable to resolve Intent for %s", "ninja.sesame.app.edge"));
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }

            // bind the Sesame connection service
            try {
                // The connection is stored statically and is given onInit, so the connection
                // object is responsible for reporting the outcome of the bind.
                serviceConnection = new SesameServiceConnection(context, onInit);
                final ComponentName component = new ComponentName("ninja.sesame.app.edge",
                        "ninja.sesame.lib.bridge.v1_1.SesameConnect");
                // When bindService returns false, no connection will arrive, so onDisconnect is
                // called straight away; a null onInit is skipped.
                if (!context.bindService(new Intent().setComponent(component), serviceConnection, Context.BIND_AUTO_CREATE)) {
                    if (onInit != null) {
                        onInit.onDisconnect();
                    }
                }
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }

            // listen for launcher events
            try {
                final LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                if (launcherApps != null) {
                    // Repeated initialize calls would otherwise leave several callbacks
                    // registered; failures while unregistering are ignored so the new one is still
                    // registered.
                    if (launcherCallback != null) {
                        try {
                            launcherApps.unregisterCallback(launcherCallback);
                        } catch (Throwable th) {
                            // eat it
                        }
                    }
                    launcherCallback = new LauncherCallback(context);
                    launcherApps.registerCallback(launcherCallback);
                }
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }

        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    /** Fetches the integration list from the connected bridge and caches it in the integration state. */
    public static void fetchIntegrations() {
        try {
            if (isBridgeConnected() && IntegrationState.integrationEnabled) {
                if (bridge != null) {
                    SesameBridgeProxy proxy = (SesameBridgeProxy) bridge;
                    // Both parcels come from the pool and are recycled in the finally block, even
                    // when transact or reading the reply throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ArrayList<String> integrations;
                    try {
                        // The token must match the descriptor the remote side checks before it
                        // handles the transaction.
                        data.writeInterfaceToken("ninja.sesame.lib.bridge.v1_1.ISesameConnect");
                        // transaction 6 returns a list of strings
                        proxy.remote.transact(6, data, reply, 0);
                        // readException rethrows an exception written into the reply by the remote
                        // side, which skips the cache update.
                        reply.readException();
                        integrations = reply.createStringArrayList();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    // The cached list is replaced only after the reply has been read; a failed
                    // transaction leaves the previous contents in place.
                    IntegrationState.deepLinks.clear();
                    IntegrationState.deepLinks.addAll(integrations);
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // look up the integration state
    public static boolean queryIntegrationEnabled(final Context context) {
        // Declared outside the try so that the finally block can close it on every path.
        Cursor cursor = null;
        try {
            final String packageName = context.getPackageName();
            final Uri queryUri = IntegrationContract.CONTENT_URI.buildUpon()
                    .appendQueryParameter("package", packageName)
                    .build();
            // ContentResolver.query can return null, for example when no provider matches the URI;
            // that case ends with false.
            cursor = context.getContentResolver().query(queryUri, null, null, null, null);
            if (cursor != null) {
                // Only the first row is examined.
                if (cursor.moveToNext()) {
                    final String returnedPackage = cursor.getString(cursor.getColumnIndex("package"));
                    // TextUtils.equals compares safely when the returned package column is null.
                    if (TextUtils.equals(packageName, returnedPackage)) {
                        // parseBoolean gives true only for "true" in any letter case; any other
                        // value, including null, gives false.
                        return Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("enabled")));
                    } else {
                        ErrorReporter.log(String.format("Sesame returned unexpected integration package: ctxPkg=%s, resultPkg=%s", packageName, returnedPackage));
                    }
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    // eat it
                }
            }
        }
        // Reached on an empty cursor, a package mismatch or any failure, so callers cannot tell
        // "disabled" from "unknown".
        return false;
    }

}
