package app.ui;

/** The app's side of the measurement service: holds the service while connected, null otherwise. */
public class MeasurementClient {
    public MeasurementService service;

    public MeasurementClient(MeasurementService service) {
        this.service = service;
    }
}
