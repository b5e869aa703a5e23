/*
 * Marker type: implementing it makes a class usable with Java serialization.
 */
package o;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {}
