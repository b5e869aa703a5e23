/*
 * Extends awaitHealthy with one operation that returns a newKeyData.
 */
package o;

public interface isHealthy extends awaitHealthy {
    newKeyData cancel();
}
