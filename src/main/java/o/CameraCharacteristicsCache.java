/*
 * Memoizes per-key lookups on one CameraCharacteristics object, holding a lock on the instance so
 * concurrent get calls share one HashMap.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

public class CameraCharacteristicsCache {

  private final CameraCharacteristics characteristics;

  /**
   * Holds only non-null results, keyed by the characteristic key they were read for.
   */
  private final Map<CameraCharacteristics.Key<?>, Object> cache =
      new HashMap<CameraCharacteristics.Key<?>, Object>();

  private CameraCharacteristicsCache(final CameraCharacteristics characteristics) {
    this.characteristics = characteristics;
  }

  public static CameraCharacteristicsCache of(final CameraCharacteristics characteristics) {
    return new CameraCharacteristicsCache(characteristics);
  }

  public <T> T get(final CameraCharacteristics.Key<T> key) {
    // Locking on this keeps the lookup and insert atomic, because HashMap itself is not
    // synchronized.
    synchronized (this) {
      final Object o = cache.get(key);

      if (o != null) {
        // The cast matches because each value is stored only under the key it was read for.
        return (T) o;
      } else {
        final T value = (T) characteristics.get(key);

        // only non-null values are cached, so missing keys are queried again
        if (value != null) {
          cache.put(key, value);
        }

        return value;
      }
    }
  }
}
