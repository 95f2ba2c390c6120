// Stands in for the ninja.sesame library's IntegrationOnComplete: told when Sesame has taken the integration flag.
package ninja.sesame.lib.bridge.v1;

public interface IntegrationOnComplete {
    void onComplete(boolean integrationEnabled);
}
