/*
 * Combines a marker type with a value container in one interface, adding no members.
 */
package o;

public interface ListMarker extends MarkerType, ValueContainer {
}
