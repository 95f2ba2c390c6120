package app.ui;

import android.os.SystemClock;

/**
 * A call to the measurement service, stamped with the wall-clock and elapsed time of its making.
 * run() executes it while the client has a service, and cancels it otherwise.
 */
public abstract class MeasurementTask implements Runnable {
    public final MeasurementClient owner;
    public final boolean reportErrors;
    public final long timestamp;
    public final long elapsedRealtime;

    public MeasurementTask(MeasurementClient owner, boolean reportErrors) {
        this.owner = owner;
        this.reportErrors = reportErrors;
        this.timestamp = System.currentTimeMillis();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
    }

    public abstract void execute();

    /** Called instead of a finished execute. */
    public void onCancelled() {
    }

    @Override
    public final void run() {
        if (owner.service == null) {
            onCancelled();
            return;
        }
        execute();
    }
}
