// Stands in for the ninja.sesame library's SesameInitOnComplete: told when the Sesame service connects or disconnects.
package ninja.sesame.lib.bridge.v1;

public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
