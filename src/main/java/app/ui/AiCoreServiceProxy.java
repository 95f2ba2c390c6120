package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The AiCore service over its binder: sends a transaction and gives the reply. */
public final class AiCoreServiceProxy implements AiCoreService {
    public static final String DESCRIPTOR = "com.google.android.aicore.IAiCoreService";

    public final String descriptor = DESCRIPTOR;
    private final IBinder remote;

    public AiCoreServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /** Transacts the data (which it recycles) and gives the reply, positioned after the service's exception header. */
    public Parcel transactAndReadReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
