/*
 * Declares a single operation that receives a getCurrentTimeMillis clock.
 */
package o;

public interface DataCollectionStore {
    void cancelAll(getCurrentTimeMillis clock);
}
