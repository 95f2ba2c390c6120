package bitpit.launcher.niagarald;

import android.content.Context;

/** The data this feature keeps in the files directory. */
public final class NiagaraldData {
    public final Context context;

    public NiagaraldData(Context context) {
        this.context = context;
    }
}
