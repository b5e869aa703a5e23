/*
 * Declares one accessor for objects that expose a Lookup.LocationInfo.
 */
package app;

public interface LocationOwner {
   Lookup.LocationInfo getLocation();
}
