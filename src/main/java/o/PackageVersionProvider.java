/*
 * Exposes a lazily cached lookup of the running app's own version code: the first call asks the
 * package manager under the instance lock and stores the result, later calls return it directly.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public interface PackageVersionProvider {

    public static final class Default {
        private static final TaggedLogger sLogger = new TaggedLogger("PackageStateCache");
        private Context context;
        private int cachedVersionCode;

        public Default(Context context) {
            // -1 means not fetched yet; a failed lookup leaves it at -1, so the next call retries.
            this.cachedVersionCode = -1;
            this.context = context;
        }

        public final int getVersionCode() {
            try {
                int versionCode;
                synchronized (this) {
                    if (this.cachedVersionCode == -1) {
                        try {
                            this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            TaggedLogger logger = sLogger;
                            Object[] objArr = new Object[0];
                            // 6 is Log.ERROR, so the message is written only when that tag is
                            // loggable at error level.
                            if (Log.isLoggable("PlayCore", 6)) {
                                TaggedLogger.log(logger.tag, "The current version of the app could not be retrieved", objArr);
                            }
                        }
                    }
                    versionCode = this.cachedVersionCode;
                }
                return versionCode;
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Leaves context null and the cache at 0, so getVersionCode returns 0 without any lookup.
         */
        public Default() {
        }
    }
}
