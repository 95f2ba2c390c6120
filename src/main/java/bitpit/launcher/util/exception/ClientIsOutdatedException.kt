package bitpit.launcher.util.exception

/** This version of the app is no longer supported and must be updated. */
class ClientIsOutdatedException : Exception("This version of the launcher is outdated. Please update it.")
