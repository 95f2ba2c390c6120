/*
 * Wraps one of three measurement-service calls as a deferred task. The constructor used fixes a
 * type code and what the shared value field holds: 0 sets a user property, 1 reads user properties
 * into a callback, and 2 logs an event bundle. execute later dispatches on that code to the
 * client's current service. onCancelled answers only the read task, with null.
 */
package app.ui;

import android.os.Bundle;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTask extends MeasurementTask {

    /**
     * Chooses the branch in execute and onCancelled. Only the constructors set it, to 0, 1 or 2.
     */
    public final int type;
    public final String origin;
    public final String name;
    /**
     * Holds the property value for type 0, the ResultCallback for type 1 and the Bundle for type
     * 2. execute and onCancelled cast it by type, so the type and the content must match.
     */
    public final Object value;
    public final boolean fromApp;
	public final MeasurementClient client;

    public AnalyticsTask(MeasurementClient client, String origin, String name, Object value, boolean fromApp) {
		super(client, true);
        this.type = 0;
		Objects.requireNonNull(client);
		this.client = client;
		this.origin = origin;
		this.name = name;
		this.value = value;
        this.fromApp = fromApp;
    }

    public AnalyticsTask(MeasurementClient client, String origin, String name, boolean fromApp, ResultCallback callback) {
		super(client, true);
        this.type = 1;
		Objects.requireNonNull(client);
		this.client = client;
		this.origin = origin;
		this.name = name;
        this.fromApp = fromApp;
		this.value = callback;
    }

    public AnalyticsTask(MeasurementClient client, String origin, String name, Bundle bundle, boolean fromApp) {
		super(client, true);
        this.type = 2;
		this.client = client;
		this.origin = origin;
		this.name = name;
		this.value = bundle;
        this.fromApp = fromApp;
    }

    @Override
    public final void execute() {
        long eventTime;
        switch (this.type) {
            case 0:
                // The service is looked up when the task runs, not when it is built. checkNotNull
                // throws if the client has no service by then.
                MeasurementService service = this.client.service;
                Intrinsics.checkNotNull(service);
				service.setUserProperty(this.origin, this.name, new ValueWrapper(this.value), this.fromApp, timestamp);
                return;
            case 1:
                MeasurementService readService = this.client.service;
                Intrinsics.checkNotNull(readService);
                readService.getUserProperties(this.origin, this.name, this.fromApp, (ResultCallback) this.value);
                break;
            // Type 2 ends up here, and so would any other code. It logs the bundle with both the
            // task's timestamp and its elapsed-realtime value.
            default:
                eventTime = timestamp;
                long elapsed = this.elapsedRealtime;
				MeasurementService logService = this.client.service;
				Intrinsics.checkNotNull(logService);
				logService.logEventWithElapsedTime(this.origin, this.name, (Bundle) this.value, this.fromApp, true, eventTime, elapsed);
                break;
        }
    }

    @Override
    public void onCancelled() {
        switch (this.type) {
            // Only the read task has a caller waiting on a result. Delivering null means its
            // callback still gets a reply when the task is cancelled.
            case 1:
                ((ResultCallback) this.value).deliverResult(null);
                return;
            default:
                return;
        }
    }
}
