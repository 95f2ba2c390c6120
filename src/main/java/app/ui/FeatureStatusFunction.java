/*
 * Turns a feature request into a task that yields the feature's integer status, using two modes
 * picked by kind. Kind 0 receives the request, with the client as value. It returns 0 at once for
 * a null request. Otherwise it passes a kind-1 function holding the request to ResultTasks.submit,
 * along with the client task runner's executor and token. Kind 1 receives the service proxy,
 * writes the request into a parcel, runs transaction 3 and returns the int read from the reply.
 */
package app.ui;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_genai_prompt.zzdo;

public final class FeatureStatusFunction implements ResultFunction {
    public final int kind;
    public final Object value;

    public FeatureStatusFunction(final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final ResultTask apply(final Object resp) {
        switch (kind) {
            case 0:
                final FeatureRequest request = (FeatureRequest) resp;
                if (request == null) {
                    // A null request gives status 0 without contacting the service.
                    return ResultTasks.forResult(0);
                }
                return ResultTasks.submit(((FeatureStatusClient) value).taskRunner.executor(), new FeatureStatusFunction(1, request), ((FeatureStatusClient) value).taskRunner.token);
            default:
                FeatureRequest featureRequest = (FeatureRequest) value;
                String featureName = featureRequest.featureName;

                try {
                    AiCoreServiceProxy proxy = (AiCoreServiceProxy) resp;
                    // The request goes to the service as a safe-parcelable object; the reply holds the status.
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    // Marks the parcelable argument as present before its fields.
                    parcel.writeInt(1);
                    // The start position is kept so finishObject can close the object begun here.
                    int start = ParcelWriter.beginObject(parcel, 20293);
                    ParcelWriter.writeString(parcel, 1, featureName);
                    ParcelWriter.writeString(parcel, 2, featureRequest.variant);
                    // Each int field gets a header with its field id and a size of 4, then the raw
                    // int.
                    ParcelWriter.writeFieldHeader(parcel, 3, 4);
                    parcel.writeInt(featureRequest.type);
                    ParcelWriter.writeFieldHeader(parcel, 4, 4);
                    parcel.writeInt(featureRequest.version);
                    ParcelWriter.writeFieldHeader(parcel, 5, 4);
                    parcel.writeInt(featureRequest.minVersion);
                    ParcelWriter.writeFieldHeader(parcel, 6, 4);
                    parcel.writeInt(featureRequest.maxVersion);
                    ParcelWriter.writeFieldHeader(parcel, 7, 4);
                    parcel.writeInt(featureRequest.flags);
                    ParcelWriter.writeString(parcel, 8, featureRequest.options);
                    ParcelWriter.finishObject(parcel, start);
                    Parcel reply = proxy.transactAndReadReply(parcel, 3);
                    int status = reply.readInt();
                    reply.recycle();
                    return ResultTasks.forResult(status);
                } catch (RemoteException e) {
                    // A failed call gives a failed task naming the feature, rather than a thrown
                    // exception.
                    return ResultTasks.forException(new zzdo(3, 6, "AiCore service failed to get feature status for ".concat(featureName), e));
                }
        }
    }
}
