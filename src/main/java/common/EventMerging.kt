package common

object EventMerging {
    /**
     * Compares two ranked events: first by rank, then by the type of their items,
     * and finally by item kind and id and, depending on [mergeMode], by the items'
     * start or end positions.
     *
     * @param oldX The first event.
     * @param newX The second event.
     * @param mergeMode The merge mode used for the comparison.
     */
    @JvmStatic
    fun shouldSwap(oldX: RankedEvent, newX: RankedEvent, mergeMode: MergeMode?): Boolean {
        if (oldX.rank > newX.rank) {
            return true
        }
        if (oldX.rank < newX.rank) {
            return false
        }
        // Reached only with equal ranks: a new Primary swaps over an old Secondary.
        if (newX.item is EventItem.Primary &&
                oldX.item is EventItem.Secondary) {
            return true
        }
        if (oldX.item is EventItem.Primary &&
                (newX.item is EventItem.Secondary)) {
            return false
        }
        // A different kind or id always swaps. Otherwise PREPEND keeps an earlier new start and
        // APPEND keeps an earlier new end. A null mode swaps.
        return (oldX.item.kind != newX.item.kind
                || oldX.item.id != newX.item.id
                || ((mergeMode != MergeMode.PREPEND ||
                newX.item.start >= oldX.item.start)
                && (mergeMode != MergeMode.APPEND ||
                newX.item.end >= oldX.item.end)))
    }
}
