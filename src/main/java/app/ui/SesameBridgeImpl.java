package app.ui;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** The launcher's side of the Sesame integration. */
public final class SesameBridgeImpl implements SesameBridge {
    public boolean isConnected() {
        return SesameFrontend.isBridgeConnected();
    }

    /** The Sesame shortcut as a launcher item. */
    public LauncherItem convert(SesameShortcut shortcut) {
        return new LauncherShortcut(shortcut.id, shortcut.componentName, shortcut.label);
    }
}
