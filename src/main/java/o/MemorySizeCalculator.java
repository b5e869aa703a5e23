/*
 * Sizes an image memory cache, a bitmap pool and an array pool in bytes. The Builder gathers the
 * inputs: the cache limit, the percentages, the pool sizes counted in screens, the ActivityManager
 * and the display size. The constructor derives the three sizes once from the Builder and stores
 * them in final fields.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    private final Context context;
    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public final int arrayPoolSize;

    /**
     * Defaults: a 4 MiB memory cache limit, a 0.4 share of the memory class (0.33 on low-RAM
     * devices), 2 screens for the bitmap pool, and an array pool screen count taken from the
     * static multiplier.
     */
    public static final class Builder {
        float bitmapPoolScreens = 2.0f;
        float arrayPoolScreens;
        ActivityManager activityManager;
        final Context context;
        private static int lowMemoryMultiplier;
        float memoryCachePercent = 0.4f;
        int maxSizeBytes = 4194304;
        float bitmapPoolPercent = 0.33f;
        ScreenDimensions screenDimensions;
        public Builder(Context context) {
            this.arrayPoolScreens = (float) lowMemoryMultiplier;
            this.context = context;
            this.activityManager = (ActivityManager) context.getSystemService("activity");
            this.screenDimensions = new DisplayDimensions(context.getResources().getDisplayMetrics());
            // On API 26 and above, a low-RAM device gets no array pool screens at all.
            if (Build.VERSION.SDK_INT >= 26) {
                ActivityManager manager = this.activityManager;
                if ((Build.VERSION.SDK_INT < 19 ? true : manager.isLowRamDevice()) ) {
                    this.arrayPoolScreens = 0.0f;
                }
            }
        }
        static {
            // This value becomes the default array pool size: 1 screen on API 26 and above,
            // otherwise 4 screens.
            lowMemoryMultiplier = Build.VERSION.SDK_INT >= 26 ? 1 : 4;
        }
    }

    /**
     * Supplies the screen width and height in pixels that are used to size the pools.
     * DisplayDimensions reads them from DisplayMetrics.
     */
    interface ScreenDimensions {
        int getWidthPixels();

        int getHeightPixels();
    }

    static final class DisplayDimensions implements ScreenDimensions {
        private final DisplayMetrics displayMetrics;

        @Override // o.MemorySizeCalculator.ScreenDimensions
        public final int getWidthPixels() {
            return this.displayMetrics.widthPixels;
        }

        @Override // o.MemorySizeCalculator.ScreenDimensions
        public final int getHeightPixels() {
            return this.displayMetrics.heightPixels;
        }

        DisplayDimensions(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }

    public MemorySizeCalculator(Builder builder) {
        int cacheSize;
        this.context = builder.context;
        boolean lowRam = true;
        // Below API 19 lowRam stays true, so the halved cache is used there.
        if (Build.VERSION.SDK_INT >= 19) {
            lowRam = builder.activityManager.isLowRamDevice();
        }
        int maxSizeBytes = builder.maxSizeBytes;
        // With the 4 MiB default, low-RAM devices get a 2 MiB memory cache.
        if (lowRam) {
            cacheSize = maxSizeBytes / 2;
        } else {
            cacheSize = maxSizeBytes;
        }
        this.memoryCacheSize = cacheSize;
        ActivityManager activityManager = builder.activityManager;
        float cachePercent = builder.memoryCachePercent;
        float poolPercent = builder.bitmapPoolPercent;
        // The memory class is given in MiB, so a memory class of 256 with the 0.4 share gives
        // round(268435456 × 0.4) = 107374182 bytes.
        int targetSize = Math.round(((float) (activityManager.getMemoryClass() * 1024 * 1024)) * ((!(Build.VERSION.SDK_INT < 19 ? true : activityManager.isLowRamDevice()) ? cachePercent : poolPercent)));
        // bytes of one full screen at four bytes per pixel
        float screenSize = (float) (builder.screenDimensions.getWidthPixels() * builder.screenDimensions.getHeightPixels() * 4);
        // A 1080×1920 screen is 8294400 bytes. One array screen rounds to 8294400 and two bitmap
        // screens to 16588800.
        int arrayPoolTarget = Math.round(builder.arrayPoolScreens * screenSize);
        int bitmapPoolTarget = Math.round(screenSize * builder.bitmapPoolScreens);
        int available = targetSize - this.memoryCacheSize;
        // The pools take their full targets only if both fit in the space left after the memory
        // cache. For example, 16588800 + 8294400 fits within 107374182 − 4194304.
        if (bitmapPoolTarget + arrayPoolTarget <= available) {
            this.bitmapPoolSize = bitmapPoolTarget;
            this.arrayPoolSize = arrayPoolTarget;
        } else {
            // Otherwise the remaining space is split in proportion to the screen counts. With
            // 6000000 bytes left and 1 + 2 screens, each screen gets 2000000, so the bitmap pool
            // is 4000000 and the array pool 2000000.
            float perScreen = ((float) available) / (builder.arrayPoolScreens + builder.bitmapPoolScreens);
            this.bitmapPoolSize = Math.round(builder.bitmapPoolScreens * perScreen);
            this.arrayPoolSize = Math.round(perScreen * builder.arrayPoolScreens);
        }
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(this.context, (long) this.bitmapPoolSize);
            Formatter.formatFileSize(this.context, (long) this.arrayPoolSize);
            Formatter.formatFileSize(this.context, (long) this.memoryCacheSize);
            Formatter.formatFileSize(this.context, (long) targetSize);
            builder.activityManager.getMemoryClass();
            ActivityManager manager = builder.activityManager;
            if (Build.VERSION.SDK_INT >= 19) {
                manager.isLowRamDevice();
            }
        }
    }
}
