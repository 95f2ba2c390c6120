/*
 * Groups the launcher's core services into one holder so they can be passed around as a single
 * object: the app, database, config, network client, logger, reporter, IO dispatcher, auth manager
 * and shared preferences. The constructor stores each argument exactly as given and does no null
 * checks.
 */
package app.ui;

import android.content.SharedPreferences;

import bitpit.launcher.savesystem.Database;

/**
 * Data class holding core app services.
 */
public final class AppComponents {

    public final LauncherApp app;

    public final Database database;

    public final AppConfig config;

    public final NetworkClient network;

    public final EventLogger logger;

    public final Reporter reporter;

    public final IoDispatcher dispatcher;

    public final AuthManager auth;

    public final SharedPreferences preferences;

    public AppComponents(LauncherApp app,
                         Database database,
                         AppConfig config,
                         NetworkClient network,
                         EventLogger logger,
                         Reporter reporter,
                         IoDispatcher dispatcher,
                         AuthManager auth,
                         SharedPreferences preferences) {
        
        // Every field is final, so the set of services cannot change after construction. Replacing
        // any one service means building a new holder.
        this.app        = app;
        this.database   = database;
        this.config     = config;
        this.network    = network;
        this.logger     = logger;
        this.reporter   = reporter;
        this.dispatcher = dispatcher;
        this.auth       = auth;
        this.preferences = preferences;
    }
}
