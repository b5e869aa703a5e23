/*
 * Records suppressed exceptions in a registry keyed by the primary throwable instead of on the
 * throwable itself.
 */
package o;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Vector;

public final class SplitInstallManagerKtxKt extends SuppressingBase {
  private final Internal.WeakRegistry registry = new Internal.WeakRegistry();

  @Override
  public final void addSuppressed(Throwable first, Throwable second) {
    if (second == first) {
      throw new IllegalArgumentException("Self suppression is not allowed.", second);
    } else if (second == null) {
      throw new NullPointerException("The suppressed exception cannot be null.");
    } else {
      Internal.WeakRegistry registry = this.registry;
      while (true) {
        // Purges map entries whose key references the registry's queue has delivered before the
        // next lookup.
        Reference<? extends Throwable> existR = registry.queue.poll();
        if (existR == null) {
          break;
        }
        registry.map.remove(existR);
      }
      // The lookup key is built without the queue; only a key that is actually stored is given the
      // queue.
      List<Throwable> exist = registry.map.get(new WeakKey(first, null));
      if (exist == null) {
        List<Throwable> fresh = new Vector<>(2);
        // If a list is already present, putIfAbsent returns it and fresh is discarded, so both
        // suppressed exceptions land in one Vector.
        exist = registry.map.putIfAbsent(new WeakKey(first, registry.queue), fresh);
        if (exist == null) {
          exist = fresh;
        }
      }
      exist.add(second);
    }
  }
}
