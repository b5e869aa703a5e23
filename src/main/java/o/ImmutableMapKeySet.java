/*
 * Presents the keys of an ImmutableMap as an indexed set. Size, contains and iteration delegate to
 * the map, and positional access reads the key of the i-th entry in the map's entry list.
 * Serialization writes the map itself through KeySetSerializedForm, whose readResolve rebuilds the
 * set from the map's keySet().
 */
package o;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Map;

public final class ImmutableMapKeySet<K, V> extends IndexedSet<K> {
  private final ImmutableMap<K, V> map;

  public ImmutableMapKeySet(ImmutableMap<K, V> map) {
    this.map = map;
  }

  @Override
  public final int size() {
    return this.map.size();
  }

  @Override
  public final UnmodifiableIterator<K> iterator() {
    return this.map.keyIterator();
  }

  @Override
  public final boolean contains(Object obj) {
    return this.map.containsKey(obj);
  }

  @Override
  final K elementAt(int i) {
    return (K) ((Map.Entry) this.map.entrySet().asList().get(i)).getKey();
  }

  @Override
  public final Object writeReplace() {
    return new KeySetSerializedForm<>(this.map);
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  static final class KeySetSerializedForm<K> implements Serializable {
    private ImmutableMap<K, ?> map;

    KeySetSerializedForm(ImmutableMap<K, ?> map) {
      this.map = map;
    }

    final Object readResolve() {
      return this.map.keySet();
    }
  }
}
