/*
 * Iterator that drains a queue by removing each element as it returns it, so iterating also
 * empties the queue.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.Queue;

public final class QueueIterator<T> extends AbstractIterator<T> {
    private final Queue<T> queue;

    public QueueIterator(Queue<T> queue) {
        // A null queue is rejected at construction rather than on the first call to next.
        this.queue = Preconditions.checkNotNull(queue);
    }

    @Override // com.google.common.collect.AbstractIterator
    public final T computeNext() {
        // The head is removed, not peeked, so elements added while iterating are still returned.
        // An empty queue ends the iteration through endOfData.
        return this.queue.isEmpty() ? endOfData() : this.queue.remove();
    }
}
