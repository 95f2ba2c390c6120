/*
 * Checks, ignoring case, whether a name matches the device's reported manufacturer.
 */
package app.ui;

import android.os.Build;

/** Facts about the device. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isManufacturer(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
