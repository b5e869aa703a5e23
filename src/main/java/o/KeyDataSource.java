/*
 * Supplies a KeyDataValue on request.
 */
package o;

public interface KeyDataSource {
    KeyDataValue getKeyData();
}
