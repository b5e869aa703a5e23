/*
 * Marker subtype of SetEntry that adds no members of its own.
 */
package o;

public interface PrimitiveEntrySet extends SetEntry {
}
