package app.ui;

import android.os.Bundle;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTask extends MeasurementTask {

    /**
     * Set by the constructor used: 0 sets a user property, 1 reads user properties, 2 logs an
     * event.
     */
    public final int type;
    public final String target;
    public final String id;
    /**
     * Holds the property value, the ResultCallback or the event Bundle, depending on type.
     */
    public final Object value;
    public final boolean origin;
	public final MeasurementClient client;

    public AnalyticsTask(MeasurementClient client, String target, String id, Object value, boolean origin) {
		super(client, true);
        this.type = 0;
		Objects.requireNonNull(client);
		this.client = client;
		this.target = target;
		this.id = id;
		this.value = value;
        this.origin = origin;
    }

    public AnalyticsTask(MeasurementClient client, String target, String id, boolean origin, ResultCallback callback) {
		super(client, true);
        this.type = 1;
		Objects.requireNonNull(client);
		this.client = client;
		this.target = target;
		this.id = id;
        this.origin = origin;
		this.value = callback;
    }

    public AnalyticsTask(MeasurementClient client, String target, String id, Bundle bundle, boolean origin) {
		super(client, true);
        this.type = 2;
		this.client = client;
		this.target = target;
		this.id = id;
		this.value = bundle;
        this.origin = origin;
    }

    @Override
    public final void execute() {
        long eventTime;
        switch (this.type) {
            case 0:
                MeasurementService service = this.client.service;
                Intrinsics.checkNotNull(service);
				service.setUserProperty(this.target, this.id, new ValueWrapper(this.value), this.origin, timestamp);
                return;
            case 1:
                MeasurementService readService = this.client.service;
                Intrinsics.checkNotNull(readService);
                readService.getUserProperties(this.target, this.id, this.origin, (ResultCallback) this.value);
                break;
            default:
                // The default branch covers type 2, which logs with the stored timestamp and
                // elapsed realtime.
                eventTime = timestamp;
                long elapsed = this.elapsedRealtime;
				MeasurementService logService = this.client.service;
				Intrinsics.checkNotNull(logService);
				logService.logEventWithElapsedTime(this.target, this.id, (Bundle) this.value, this.origin, true, eventTime, elapsed);
                break;
        }
    }

    @Override
    public void onCancelled() {
        switch (this.type) {
            // Only the read task holds a callback; it receives null so it still gets an answer on
            // cancellation.
            case 1:
                ((ResultCallback) this.value).deliverResult(null);
                return;
            default:
                return;
        }
    }
}
