/*
 * Read-only set view holding at most one element, the value the map currently stores under a fixed
 * key; each query re-reads the map, so the view follows later changes to it.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

final class MapValueSet<E> extends AbstractSet<E> {
   private final Map<?, E> map;
   private final Object key;

   MapValueSet(Map<?, E> map, Object key) {
      this.map = Preconditions.checkNotNull(map);
      this.key = Preconditions.checkNotNull(key);
   }

   public final boolean contains(Object object) {
      Object value = this.map.get(this.key);
      boolean found = true;
      // A missing key and a key mapped to null both read as absent, matching size 0 and the empty
      // iterator.
      if (value == null || !value.equals(object)) {
         found = false;
      }

      return found;
   }

   public final Iterator<E> iterator() {
      E value = this.map.get(this.key);
      return value == null ? ImmutableSet.<E>of().iterator() : Iterators.singletonIterator(value);
   }

   public final int size() {
      return this.map.get(this.key) == null ? 0 : 1;
   }
}
