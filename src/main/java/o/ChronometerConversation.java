/*
 * Exposes KeyCollection's add, remove, bulk-add and clear key operations as final overrides that
 * pass straight to the superclass.
 */
package o;

public final class ChronometerConversation<K> extends KeyCollection<K> {
  @Override
  public final boolean addKey(K key) {
    return super.addKey(key);
  }

  @Override
  public final boolean removeKey(K key) {
    return super.removeKey(key);
  }

  @Override
  public final void addKeys(KeyCollection<K> other) {
    super.addKeys(other);
  }

  @Override
  public final void clearKeys() {
    super.clearKeys();
  }
}
