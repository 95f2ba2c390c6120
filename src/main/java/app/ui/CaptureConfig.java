/*
 * An immutable capture configuration that can be written to a Parcel. The constructor rejects null
 * primary and secondary sources and replaces null options or extras with defaults, so those four
 * fields are never null afterwards, while label may stay null. equals and hashCode cover the same
 * eight fields. writeToParcel emits them under numbered field ids between a begin and finish pair,
 * and CREATOR does the reading side.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureConfig extends ParcelableBase {
    public static final Parcelable.Creator<CaptureConfig> CREATOR = new ParcelCreatorFactory(5);

    public final PrimarySource primarySource;
    public final SecondarySource secondarySource;
    public final String label;
    public final boolean enabled;
    public final int mode;
    public final ConfigOptions options;
    public final ConfigExtras extras;
    public final boolean verified;

    public CaptureConfig(
            PrimarySource primary,
            SecondarySource secondary,
            String label,
            boolean enabled,
            int mode,
            ConfigOptions options,
            ConfigExtras extras,
            boolean verified) {
        // Throws on a null source, so construction fails before any field is assigned.
        Intrinsics.checkNotNull(primary);
        this.primarySource = primary;
        Intrinsics.checkNotNull(secondary);
        this.secondarySource = secondary;
        this.label = label;
        this.enabled = enabled;
        this.mode = mode;
        // Null options or extras get fresh default instances, so equals, hashCode and
        // writeToParcel never meet null in these fields.
        this.options = options != null ? options : new ConfigOptions(null, false, null);
        this.extras = extras != null ? extras : new ConfigExtras(false, null);
        this.verified = verified;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CaptureConfig) {
            CaptureConfig config = (CaptureConfig)other;
            // areEqual tolerates null on either side, which matters for label; the primitive
            // fields are compared directly with ==.
            return Intrinsics.areEqual(this.primarySource, config.primarySource) &&
                   Intrinsics.areEqual(this.secondarySource, config.secondarySource) &&
                   Intrinsics.areEqual(this.options, config.options) &&
                   Intrinsics.areEqual(this.extras, config.extras) &&
                   Intrinsics.areEqual(this.label, config.label) &&
                   this.enabled == config.enabled &&
                   this.mode == config.mode &&
                   this.verified == config.verified;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the values equals compares, so equal configs get equal hashes; the
        // primitives are boxed to fit the Object array.
        return Arrays.hashCode(new Object[]{this.primarySource, this.secondarySource, this.options, this.extras, this.label, Boolean.valueOf(this.enabled), Integer.valueOf(this.mode), Boolean.valueOf(this.verified)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 8 and their order form the parcel layout; readers rely on these ids, and
        // finishObject needs the start position returned here.
        int start = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.primarySource, flags);
        ParcelWriter.writeParcelable(dest, 2, this.secondarySource, flags);
        ParcelWriter.writeString(dest, 3, this.label);
        // Primitive fields get a field header for their id and then the raw int; booleans are
        // written as 1 for true and 0 for false.
        ParcelWriter.writeFieldHeader(dest, 4, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 5, 4);
        dest.writeInt(this.mode);
        ParcelWriter.writeParcelable(dest, 6, this.options, flags);
        ParcelWriter.writeParcelable(dest, 7, this.extras, flags);
        ParcelWriter.writeFieldHeader(dest, 8, 4);
        dest.writeInt(this.verified ? 1 : 0);
        ParcelWriter.finishObject(dest, start);
    }
}
