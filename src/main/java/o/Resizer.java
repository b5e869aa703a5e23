/*
 * Contract for resizing a loaded resource to a target size, usable as a cache key.
 */
package o;

import android.content.Context;

public interface Resizer<T> extends CacheKey {
    LoadedResource<T> transform(Context context, LoadedResource<T> resource, int width, int height);
}
