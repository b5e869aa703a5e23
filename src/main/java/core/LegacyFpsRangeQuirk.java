/*
 * Captures the auto-exposure target frame-rate range whose upper bound is 30 fps and whose lower
 * bound is lowest, or null when no range qualifies. isLegacy separately reports whether the
 * hardware level is LEGACY.
 */
package core;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public class LegacyFpsRangeQuirk implements DeviceQuirk {

    public final Range<Integer> fpsRange;

    public LegacyFpsRangeQuirk(CameraCharacteristicsHolder characteristics) {
        fpsRange = pickFpsRange(
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
    }

    public static boolean isLegacy(CameraCharacteristicsHolder c) {
        Integer level = c.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // The null check comes first because comparing a null Integer with an int would throw on
        // unboxing; a missing level counts as not legacy.
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    // Picks the range whose upper bound is 30 fps with the lowest lower bound; values of 1000 and above are scaled down by 1000.
    private static Range<Integer> pickFpsRange(Range<Integer>[] ranges) {
        Range<Integer> bestRange = null;
        // A null or empty array leaves fpsRange null.
        if (ranges == null || ranges.length == 0) return null;
        for (Range<Integer> range : ranges) {
            int upper = range.getUpper();
            int lower = range.getLower();
            // Each bound is scaled on its own, so [15000, 30000] becomes [15, 30] and [15, 30000]
            // also becomes [15, 30].
            if (range.getUpper() >= 1000) upper = range.getUpper() / 1000;
            if (range.getLower() >= 1000) lower = range.getLower() / 1000;
            Range<Integer> fpsRange = new Range<>(lower, upper);
            if (fpsRange.getUpper() == 30) {
                // On equal lower bounds the earlier range is kept, because only a strictly smaller
                // lower bound replaces it.
                if (bestRange == null) bestRange = fpsRange;
                else if (fpsRange.getLower() < bestRange.getLower()) bestRange = fpsRange;
            }
        }
        return bestRange;
    }

}
