package app.ui;

import java.util.Set;

/** Builds the user agent from the registered library versions and the shared registry. */
public final class UserAgentBuilder {
    public final Set versions;
    public final VersionRegistry registry;

    public UserAgentBuilder(Set versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
