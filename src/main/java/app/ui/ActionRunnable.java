package app.ui;

import android.content.Intent;
import android.net.Uri;

/** Asks the system to uninstall the app of the host's context. */
public final class ActionRunnable implements Runnable {
    private final HolderHost host;

    public ActionRunnable(int kind, HolderHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + host.context.getPackageName())));
    }
}
