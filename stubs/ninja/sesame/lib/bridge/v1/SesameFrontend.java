// Stands in for the ninja.sesame library's SesameFrontend, whose front end is app.ui.SesameIntegration:
// this adds its search.
package ninja.sesame.lib.bridge.v1;

import app.ui.IntegrationState;
import app.ui.SesameBridgeProxy;
import app.ui.SesameIntegration;

import java.util.ArrayList;

public abstract class SesameFrontend extends SesameIntegration {
    /**
     * Sesame's shortcuts whose label contains the query, or null while Sesame is not connected or
     * the integration is off. Only includeQuickSearch of the other arguments is used.
     */
    public static SearchResults search(String query, int maxDeepLinks, int maxContacts, boolean includeQuickSearch, Object filter, int flags) {
        if (!isBridgeConnected() || !IntegrationState.integrationEnabled) {
            return null;
        }
        return new SearchResults(includeQuickSearch ? ((SesameBridgeProxy) bridge).search(query) : new ArrayList<>());
    }
}
