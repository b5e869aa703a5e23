/*
 * Records which load job owns each cache key, keeping sticky and non-sticky jobs in separate maps,
 * and wraps the system clock behind a small time-source interface.
 */
package app;

import java.util.HashMap;
import java.util.Map;

public final class JobRegistry {
    public final Map<CacheKey, LoadJob<?>> plainOwners = new HashMap<>();
    public final Map<CacheKey, LoadJob<?>> stickyOwners = new HashMap<>();

    public final void removeIfSame(CacheKey key, LoadJob<?> job) {
        Map map;
        if (job.sticky) {
            map = this.stickyOwners;
        } else {
            map = this.plainOwners;
        }
        // Removal needs the stored job to equal the given one, so a job that was replaced under
        // that key leaves its successor in place.
        if (job.equals(map.get(key))) {
            map.remove(key);
        }
    }

    interface TimeSource {
        long currentTimeMillis();
    }

    static final class SystemTimeSource implements TimeSource {
        @Override // app.JobRegistry.TimeSource
        public final long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
