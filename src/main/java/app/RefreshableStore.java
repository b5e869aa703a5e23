/*
 * Stores a StoredEntry that can be read or replaced, and reports whether a refresh is due.
 */
package app;

public interface RefreshableStore {
    StoredEntry get();

    void put(StoredEntry storedEntry);

    boolean requiresRefresh();
}
