package o

/**
 * Class providing information about all loaded [pages], [anchorPosition], and [config]
 * from the most recent load.
 */
class PagingState<Key : Any, Value : Any> constructor(
    /**
     * Pages currently loaded into memory, in order of positions.
     */
   public  val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    /**
     * Most recently accessed position in the list, if any.
     */
   public  val anchorPosition: Int?,
    /**
     * Paging configuration.
     */
   public  val config: PagingConfig,
    /**
     * Number of placeholder positions before the first item of the first page in [pages].
     */
   private  val leadingPlaceholderCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (other !is PagingState<*, *>) {
            return false
        }
        return pages == other.pages &&
                anchorPosition == other.anchorPosition &&
                config == other.config &&
                leadingPlaceholderCount == other.leadingPlaceholderCount
    }

    override fun hashCode(): Int {
        // A null anchorPosition hashes to 0. Equal states always get equal sums.
        return pages.hashCode() + anchorPosition.hashCode() + config.hashCode() +
                leadingPlaceholderCount
    }

    /**
     * Get the closest page (from [pages]) to the given position in the list.
     *
     * A position before the first page returns the first page; a position after the last
     * page returns the last page.
     *
     * @return A nearby page, or `null` if there are no pages or all [pages] are empty.
     */
   public fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        // Also covers an empty pages list, so pages.first() below never runs on an empty list.
        if (pages.all { it.data.isEmpty() }) {
            return null
        }
        // Find the index of the page that the most recently accessed index would have been
        // loaded into
        var indexInPages: Int = anchorPosition - leadingPlaceholderCount
        var pageIndex = 0
        // The loop stops at the last page, so any position past it maps to the last page. Empty
        // pages are skipped unless indexInPages is negative.
        while (pageIndex < pages.size - 1) {
            val pageSize: Int = pages[pageIndex].data.size
            if (indexInPages <= pageSize - 1) {
                break
            }
            indexInPages -= pageSize
            pageIndex++
        }
        // A negative value means the anchor falls among the leading placeholders.
        return if (indexInPages < 0) {
            pages.first() // Out of bounds index, before our first page - use first page
        } else {
            pages[pageIndex] // pageIndex will correspond to index within bounds
        }
    }

    override fun toString(): String {
        return "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
                "leadingPlaceholderCount=$leadingPlaceholderCount)"
    }
}
