/*
 * Declares a mapping from one collection of KeyData to another, with a single shared identity
 * implementation.
 */
package o;

import java.util.Collection;

public interface Stats {
    Collection<KeyData> apply(Collection<? extends KeyData> collection);

    // Passes the collection through unchanged.
    public final class Identity implements Stats {
        /**
         * The only instance, since the constructor below is private.
         */
        public static final Stats.Identity INSTANCE = new Stats.Identity();

        private Identity() {
        }

        @Override // o.Stats
        public final Collection<KeyData> apply(Collection<? extends KeyData> collection) {
            // Returns the same collection object it was given.
            return (Collection<KeyData>) collection;
        }
    }
}
