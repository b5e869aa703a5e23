/*
 * An interface with no methods, plus a stateless Instance singleton.
 */
package app;

public interface Marker {

    final class Instance implements Marker {
        public static final Marker.Instance INSTANCE = new Marker.Instance();

        private Instance() {
        }
    }
}
