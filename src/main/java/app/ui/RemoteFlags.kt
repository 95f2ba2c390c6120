package app.ui

/** The remote flags are RemoteConfigStore's. */
typealias RemoteFlags = RemoteConfigStore
