/*
 * Decodes a CaptureConfig from the header-framed layout that ParcelWriter writes. An outer header
 * gives the object's end, then each field header gives its id and its end. Known ids fill local
 * values, unknown ids are skipped by jumping to their end, and the object is built once the end is
 * reached.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a safe-parcel object back (index 5: a CaptureConfig); fields it does not know are skipped. */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * The index is not stored, so every instance decodes CaptureConfig.
     */
    public ParcelCreatorFactory(int index) {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The outer header's size marks where this object stops, so bytes after it are left for
        // the caller.
        int end = fieldEnd(in, in.readInt());
        PrimarySource primary = null;
        SecondarySource secondary = null;
        String label = null;
        boolean enabled = false;
        int mode = 0;
        ConfigOptions options = null;
        ConfigExtras extras = null;
        boolean verified = false;
        // Fields absent from the parcel keep the defaults above: null, false or 0.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int fieldEnd = fieldEnd(in, header);
            // The low 16 bits are the field id; for example, header 0x00080004 is id 4 with an
            // 8-byte body.
            switch (header & 0xFFFF) {
                case 1: primary = new PrimarySource(in.readString()); break;
                case 2: secondary = new SecondarySource(in.readString()); break;
                case 3: label = in.readString(); break;
                case 4: enabled = in.readInt() != 0; break;
                case 5: mode = in.readInt(); break;
                case 6: options = new ConfigOptions(in.readString(), in.readInt() != 0, in.readString()); break;
                case 7: extras = new ConfigExtras(in.readInt() != 0, in.readString()); break;
                case 8: verified = in.readInt() != 0; break;
                default: break;
            }
            // Jumping to the field's end skips bytes that a case left unread and the whole body of
            // an unknown id.
            in.setDataPosition(fieldEnd);
        }
        in.setDataPosition(end);
        return new CaptureConfig(primary, secondary, label, enabled, mode, options, extras, verified);
    }

    /** Where the field whose header was just read ends. */
    private static int fieldEnd(Parcel in, int header) {
        // A high half of 0xFFFF means the real size is in the next int; reading that int moves the
        // position past it before the end is computed.
        int size = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
        return in.dataPosition() + size;
    }

    @Override
    public Object[] newArray(int size) {
        return new CaptureConfig[size];
    }
}
