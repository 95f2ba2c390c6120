package app.ui;

/** A feature whose status is asked of the AiCore service: its name, variant, type, versions, flags and options. */
public final class FeatureRequest {
    public final String featureName;
    public final String variant;
    public final int type;
    public final int version;
    public final int minVersion;
    public final int maxVersion;
    public final int flags;
    public final String options;

    public FeatureRequest(String featureName, String variant, int type, int version, int minVersion, int maxVersion, int flags, String options) {
        this.featureName = featureName;
        this.variant = variant;
        this.type = type;
        this.version = version;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.flags = flags;
        this.options = options;
    }
}
