package app.ui;

/** A profile, by its user id. */
public final class ProfileInfo {
    public final long userId;

    public ProfileInfo(long userId) {
        this.userId = userId;
    }
}
