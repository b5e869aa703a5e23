/*
 * Static checks for one device workaround and for title quirk entries.
 */
package o;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class SamsungQuirks implements DeviceQuirk {
    private static final List<String> affectedModels = Arrays.asList("SM-J710MN", "SM-T580");

    public static boolean needsWorkaround() {
        // Both brand and model are upper-cased, so matching ignores case; only the two listed
        // models qualify.
        return "SAMSUNG".equals(Build.BRAND.toUpperCase()) && affectedModels.contains(Build.MODEL.toUpperCase());
    }

    public static boolean isTitle(QuirkEntry entry) {
        return entry instanceof TitleQuirk;
    }
}
