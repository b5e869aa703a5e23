/*
 * Lookup interface keyed by TypeKey that returns supertypes, a TypeToken or a
 * PlaybackStateCompat.Entry, plus three key sets. Empty is a singleton that answers every query
 * with an empty collection or with null.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface SupertypeSource {
    Collection<Supertype> supertypesOf(TypeKey key);

    Set<TypeKey> keySet();

    TypeToken typeOf(TypeKey key);

    Set<TypeKey> rowKeySet();

    PlaybackStateCompat.Entry findCell(TypeKey key);

    Set<TypeKey> cells();

    /**
     * Callers must null-check the results of typeOf and findCell, because Empty returns null
     * instead of a placeholder.
     */
    final class Empty implements SupertypeSource {
        public static final SupertypeSource.Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public final Collection<Supertype> supertypesOf(TypeKey key) {
            // The double cast lets the shared raw empty list serve as a Collection of Supertype;
            // the same instance is returned on every call.
            return (Collection) (List) ImmutableGraph.EMPTY_LIST;
        }

        @Override
        public final TypeToken typeOf(TypeKey key) {
            return null;
        }

        @Override
        public final PlaybackStateCompat.Entry findCell(TypeKey key) {
            return null;
        }

        @Override
        public final Set<TypeKey> rowKeySet() {
            return (Set) EmptySet.INSTANCE;
        }

        @Override
        public final Set<TypeKey> cells() {
            return (Set) EmptySet.INSTANCE;
        }

        @Override
        public final Set<TypeKey> keySet() {
            return (Set) EmptySet.INSTANCE;
        }
    }
}
