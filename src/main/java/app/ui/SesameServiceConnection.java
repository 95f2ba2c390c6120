/*
 * Keeps the static SesameIntegration.bridge in step with the binding: a connect wraps the
 * service's binder in a SesameBridgeProxy and stores it there, a disconnect clears it, and each
 * event is then passed on to the init callback when one was given.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;

/** Holds the bridge to the Sesame app while its service is bound, and tells the init callback. */
public final class SesameServiceConnection implements ServiceConnection {
    private final SesameInitOnComplete onInit;

    public SesameServiceConnection(Context context, SesameInitOnComplete onInit) {
        this.onInit = onInit;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The proxy is stored before onConnect runs, so a callback that reads
        // SesameIntegration.bridge already sees it.
        SesameIntegration.bridge = new SesameBridgeProxy(service);
        if (onInit != null) {
            onInit.onConnect();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared before onDisconnect runs, so the callback sees no bridge.
        SesameIntegration.bridge = null;
        if (onInit != null) {
            onInit.onDisconnect();
        }
    }
}
