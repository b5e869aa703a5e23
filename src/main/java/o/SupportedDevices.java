/*
 * Reports whether the running device is one of three allowed devices, matched by manufacturer and
 * by Build.DEVICE name.
 */
package o;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SupportedDevices implements DeviceQuirk {
    private static final List<String> sAllowedDevices;

    static {
        String[] devices = {"sunfish", "bramble", "redfin"};
        sAllowedDevices = new ArrayList(Arrays.asList(devices));
    }

    public static boolean isAllowedDevice() {
        // The manufacturer must match exactly, including case, while the device name is lowercased
        // with the default locale before the lookup.
        return "Google".equals(Build.MANUFACTURER) && sAllowedDevices.contains(Build.DEVICE.toLowerCase(Locale.getDefault()));
    }
}
