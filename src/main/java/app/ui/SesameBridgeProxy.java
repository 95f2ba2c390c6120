package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** The Sesame app's connection service, over its binder. */
public final class SesameBridgeProxy implements SesameBridge {
    public static final String DESCRIPTOR = "ninja.sesame.lib.bridge.v1_1.ISesameConnect";
    public final IBinder remote;

    public SesameBridgeProxy(IBinder remote) {
        this.remote = remote;
    }

    /** The uris of Sesame's shortcuts of the given types whose label contains the query, at most maxResults. */
    public ArrayList<String> getDeepLinks(String query, int maxResults, String[] types) throws RemoteException {
        Parcel data = start();
        data.writeString(query);
        data.writeInt(maxResults);
        data.writeStringArray(types);
        Parcel reply = call(1, data);
        try {
            return reply.createStringArrayList();
        } finally {
            reply.recycle();
        }
    }

    /** Tells Sesame the package's current activities. */
    public void syncPackage(String packageName, ArrayList<String> activities) throws RemoteException {
        Parcel data = start();
        data.writeString(packageName);
        data.writeStringList(activities);
        call(2, data).recycle();
    }

    /** Sesame's shortcuts whose label contains the query. */
    public ArrayList<SesameShortcut> search(String query) {
        Parcel data = start();
        data.writeString(query);
        try {
            Parcel reply = call(3, data);
            ArrayList<SesameShortcut> found = new ArrayList<>();
            for (int i = reply.readInt(); i > 0; i--) {
                found.add(SesameShortcut.readFrom(reply));
            }
            reply.recycle();
            return found;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Parcel start() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends the transaction and gives the reply, having rethrown any exception the remote side wrote. */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
