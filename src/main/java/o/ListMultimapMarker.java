/*
 * Empty marker class that TypeRegistry records as a parent of Object.
 */
package o;

public class ListMultimapMarker {
}
