/*
 * Interface exposing a ValueMap keyed by KeyRegistry.Key. Default is a singleton holder whose
 * shared EMPTY instance returns null from getValues, not an empty map.
 */
package o;

public interface Striped {
    public static final Default DEFAULT = Default.INSTANCE;

    final class Default {
        static final Default INSTANCE = new Default();
        private static final Striped EMPTY = new Striped() {
            @Override
            public final ValueMap<KeyRegistry.Key<?>, Object> getValues() {
                return null;
            }
        };

        private Default() {
        }

        public static Striped getEmpty() {
            return EMPTY;
        }
    }

    ValueMap<KeyRegistry.Key<?>, Object> getValues();
}
