package app.ui;

import org.koin.core.context.GlobalContext;

/** Hands out the Koin that the start (LauncherApp) runs. */
public final class KoinHolder {
    private KoinHolder() {
    }

    public static KoinInstance get() {
        return new KoinInstance(GlobalContext.INSTANCE.get());
    }
}
