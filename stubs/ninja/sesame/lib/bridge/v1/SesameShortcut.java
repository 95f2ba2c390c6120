// Stands in for the ninja.sesame library's SesameShortcut: a deep link, temporary deep link or contact
// that Sesame holds for an app's activity, as it crosses the binder.
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import android.os.Parcel;

public final class SesameShortcut {
    public final String id;
    public final String label;
    public final ComponentName componentName;
    public final String uri;
    public final String type;

    public SesameShortcut(String id, String label, ComponentName componentName, String uri, String type) {
        this.id = id;
        this.label = label;
        this.componentName = componentName;
        this.uri = uri;
        this.type = type;
    }

    public void writeTo(Parcel parcel) {
        parcel.writeString(id);
        parcel.writeString(label);
        parcel.writeString(componentName.flattenToString());
        parcel.writeString(uri);
        parcel.writeString(type);
    }

    public static SesameShortcut readFrom(Parcel parcel) {
        return new SesameShortcut(parcel.readString(), parcel.readString(), ComponentName.unflattenFromString(parcel.readString()),
                parcel.readString(), parcel.readString());
    }
}
