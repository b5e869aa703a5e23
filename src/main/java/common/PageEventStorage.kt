/*
 * Keeps a local copy of paged data by replaying page events in order. A refresh replaces all
 * pages, while prepends and appends add to either end and drops trim either end. The placeholder
 * counts before and after the pages are stored alongside, and load states are gathered in a
 * LoadStateCollection. Events must arrive in the order the pages were produced, because drops
 * remove pages by their position at an end, not by key.
 */
package common

import java.util.ArrayDeque

class PageEventStorage<T : Any> {
    private val pages = ArrayDeque<Page<T>>()
    private var prependIndex = 0
    private var appendIndex = 0
    private val bubble = LoadStateCollection()

    // Marks the dropped side as not loading and removes its pages from that end.
    fun applyDrop(affectedKeys: PageEvent.Drop<T>) {
        bubble.set(affectedKeys.loadType, false, LoadState.NotLoading.incomplete)

        when (affectedKeys.loadType) {
            LoadType.APPEND -> {
                appendIndex = affectedKeys.placeholdersRemaining
                // The offsets are inclusive, so a drop with minPageOffset 2 and maxPageOffset 4
                // removes three pages from the end. Asking for more pages than are held makes
                // removeLast throw.
                repeat(affectedKeys.maxPageOffset - affectedKeys.minPageOffset + 1) {
                    pages.removeLast()
                }
            }
            LoadType.PREPEND -> {
                prependIndex = affectedKeys.placeholdersRemaining
                repeat(affectedKeys.maxPageOffset - affectedKeys.minPageOffset + 1) {
                    pages.removeFirst()
                }
            }
            else -> throw IllegalArgumentException("Page drop type must be prepend or append")
        }
    }

    fun applyEvent(event: PageEvent.Insert<T>) {
        // Load states are taken from every insert, whatever its type, before the pages change.
        bubble.setAll(event.loadStates)
        when (event.loadType) {
            LoadType.REFRESH -> {
                pages.clear()
                appendIndex = event.placeholdersAfter
                prependIndex = event.placeholdersBefore
                pages.addAll(event.pages)
            }
            LoadType.PREPEND -> {
                prependIndex = event.placeholdersBefore
                // Walk backwards so the inserted pages keep their order at the front.
                (event.pages.size - 1 downTo 0).forEach { index ->
                    pages.addFirst(event.pages[index])
                }
            }
            LoadType.APPEND -> {
                appendIndex = event.placeholdersAfter
                pages.addAll(event.pages)
            }
        }
    }
}
