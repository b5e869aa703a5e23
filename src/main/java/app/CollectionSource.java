/*
 * Declares four per-node queries for running, finished, pending and blocked items, plus a Default
 * singleton that answers every query with the same shared ImmutableGraph.EMPTY_LIST, whatever
 * arguments it gets.
 */
package app;

import java.util.Collection;

public interface CollectionSource {

    final class Default implements CollectionSource {
        public static final CollectionSource.Default INSTANCE = new CollectionSource.Default();

        /**
         * The private constructor keeps INSTANCE the only Default object.
         */
        private Default() {
        }

        @Override
        public final Collection<PendingItem> getPending(Node node) {
            // The raw cast lets one shared list serve every element type, and the node argument is
            // never read.
            return (Collection) ImmutableGraph.EMPTY_LIST;
        }

        @Override
        public final Collection<BlockedItem> getBlocked(Dependent depender, Node node) {
            return (Collection) ImmutableGraph.EMPTY_LIST;
        }

        @Override
        public final Collection<Dependent> getRunning(Node node) {
            return (Collection) ImmutableGraph.EMPTY_LIST;
        }

        @Override
        public final Collection<FinishedItem> getFinished(Node node) {
            return (Collection) ImmutableGraph.EMPTY_LIST;
        }
    }

    Collection<Dependent> getRunning(Node node);

    Collection<FinishedItem> getFinished(Node node);

    Collection<PendingItem> getPending(Node node);

    Collection<BlockedItem> getBlocked(Dependent depender, Node node);
}
