/*
 * Supplies a StorageManager to code that depends on this interface.
 */
package core;

public interface StorageManagerProvider {
    StorageManager getStorageManager();
}
