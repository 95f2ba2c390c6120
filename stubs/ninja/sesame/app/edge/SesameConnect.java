// Stands in for the Sesame app's connection service binder (ninja.sesame.lib.bridge.v1_1.SesameConnect in
// the package ninja.sesame.app.edge), which cannot be installed here: it answers the library's
// transactions from the shortcuts and integrations it holds.
package ninja.sesame.app.edge;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * Answers binder transactions after checking the interface token: deep-link and search requests
 * pick held shortcuts whose label contains the query, ignoring case, with deep links also filtered
 * by type and capped at the requested count. Syncs store each package's class names, integrations
 * are returned as held, and other codes return false.
 */
public final class SesameConnect extends Binder {
    public static final String DESCRIPTOR = "ninja.sesame.lib.bridge.v1_1.ISesameConnect";
    public static final int GET_DEEP_LINKS = 1;
    public static final int SYNC_PACKAGE = 2;
    public static final int SEARCH = 3;
    public static final int GET_INTEGRATIONS = 6;

    public final List<SesameShortcut> shortcuts = new ArrayList<>();
    public final List<String> integrations = new ArrayList<>();
    /** The activity class names each synced package was last synced with. */
    public final Map<String, List<String>> syncedPackages = new LinkedHashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case GET_DEEP_LINKS: {
                String query = data.readString();
                int max = data.readInt();
                List<String> types = Arrays.asList(data.createStringArray());
                ArrayList<String> uris = new ArrayList<>();
                for (SesameShortcut shortcut : matching(query)) {
                    if (types.contains(shortcut.type) && uris.size() < max) {
                        uris.add(shortcut.uri);
                    }
                }
                reply.writeNoException();
                reply.writeStringList(uris);
                return true;
            }
            case SYNC_PACKAGE:
                syncedPackages.put(data.readString(), data.createStringArrayList());
                reply.writeNoException();
                return true;
            case SEARCH: {
                List<SesameShortcut> found = matching(data.readString());
                reply.writeNoException();
                reply.writeInt(found.size());
                for (SesameShortcut shortcut : found) {
                    shortcut.writeTo(reply);
                }
                return true;
            }
            case GET_INTEGRATIONS:
                reply.writeNoException();
                reply.writeStringList(integrations);
                return true;
            default:
                return false;
        }
    }

    private List<SesameShortcut> matching(String query) {
        ArrayList<SesameShortcut> found = new ArrayList<>();
        for (SesameShortcut shortcut : shortcuts) {
            if (shortcut.label.toLowerCase().contains(query.toLowerCase())) {
                found.add(shortcut);
            }
        }
        return found;
    }
}
