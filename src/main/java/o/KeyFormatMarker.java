package o;

/**
 * Marker interface whose nested EmptyKeyFormat is a singleton reachable only through INSTANCE.
 */
public interface KeyFormatMarker {
    public static final class EmptyKeyFormat implements KeyFormatMarker {
        public static final EmptyKeyFormat INSTANCE = new EmptyKeyFormat();

        private EmptyKeyFormat() {
        }
    }
}
