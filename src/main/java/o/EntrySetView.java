/*
 * Set view over a SortedEntryMap's key-value pairs: add, remove and membership go through the map
 * by key, size and clear delegate directly, and iteration walks the same map with a
 * SortedEntryIterator.
 */
package o;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

final class EntrySetView extends AbstractSet {
  final SortedEntryMap map;

  EntrySetView(SortedEntryMap map, NavigationRailMenuView marker) {
    this.map = map;
  }

  public final boolean add(Object object) {
    Map.Entry entry = (Map.Entry) object;
    if (!this.contains(entry)) {
      // Keys must be Comparable, otherwise this cast throws ClassCastException.
      this.map.putEntry((Comparable) entry.getKey(), entry.getValue());
      return true;
    } else {
      return false;
    }
  }

  public final void clear() {
    this.map.clear();
  }

  public final boolean contains(Object object) {
    Map.Entry entry = (Map.Entry) object;
    Object current = this.map.get(entry.getKey());
    Object value = entry.getValue();
    boolean found = false;
    // Matches when the map's value is the same reference or equal; since get yields null for both
    // an absent key and a null value, an entry with a null value matches either.
    if (current != value) {
      if (current == null) {
        return found;
      }

      boolean equal = current.equals(value);
      if (!equal) {
        return found;
      }
    }

    found = true;
    return found;
  }

  public final Iterator iterator() {
    SortedEntryMap owner = this.map;
    return new SortedEntryIterator(owner, (NavigationRailMenuView) null);
  }

  public final boolean remove(Object object) {
    Map.Entry entry = (Map.Entry) object;
    if (this.contains(entry)) {
      this.map.remove(entry.getKey());
      return true;
    } else {
      return false;
    }
  }

  public final int size() {
    return this.map.size();
  }
}
