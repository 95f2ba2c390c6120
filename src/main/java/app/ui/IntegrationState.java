package app.ui;

import java.util.ArrayList;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;

/** The Sesame integration's flag, its waiting callback and the integrations Sesame last listed. */
public final class IntegrationState {
    public static volatile boolean integrationEnabled;
    public static IntegrationOnComplete integrationCallback;
    public static final ArrayList<String> deepLinks = new ArrayList<>();

    private IntegrationState() {
    }
}
