/*
 * Maps cache keys to files, with filter-based pruning and a factory that creates instances.
 */
package o;

import java.io.File;

public interface FileCache {

    interface Factory {
        FileCache create();
    }

    interface Filter {
        boolean accept(File file);
    }

    void prune(CacheKey why, Filter filter);

    File locate(CacheKey why);
}
