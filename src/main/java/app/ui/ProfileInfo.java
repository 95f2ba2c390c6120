package app.ui;

/** A profile, by its user id. */
public final class ProfileInfo {
    public final long switchId;

    public ProfileInfo(long switchId) {
        this.switchId = switchId;
    }
}
