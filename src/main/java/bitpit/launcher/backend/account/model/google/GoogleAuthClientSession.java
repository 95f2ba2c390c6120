/*
 * An empty class that declares no fields or methods of its own.
 */
package bitpit.launcher.backend.account.model.google;

public class GoogleAuthClientSession {
}
