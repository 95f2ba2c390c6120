// Stand-in for the device's AiCore service (a system app, not to be had here): a local binder that
// answers transaction 3, the status of the feature named in the request's safe-parcel field 1, from
// the statuses it holds. It holds none until a caller sets one, so every feature answers 0
// (unavailable), as on a device with no model downloaded.
package com.google.android.aicore;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class AiCoreBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.aicore.IAiCoreService";

    /** Feature statuses by feature name. */
    public final Map<String, Integer> statuses = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        String feature = null;
        if (data.readInt() != 0) {
            int end = end(data, data.readInt());
            while (data.dataPosition() < end) {
                int header = data.readInt();
                int fieldEnd = end(data, header);
                if ((header & 0xFFFF) == 1) {
                    feature = data.readString();
                }
                data.setDataPosition(fieldEnd);
            }
        }
        reply.writeNoException();
        reply.writeInt(statuses.getOrDefault(feature, 0));
        return true;
    }

    private static int end(Parcel data, int header) {
        int size = header >>> 16 == 0xFFFF ? data.readInt() : header >>> 16;
        return data.dataPosition() + size;
    }
}
