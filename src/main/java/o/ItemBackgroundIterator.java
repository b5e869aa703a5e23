/*
 * Iterates over a ByteSequence one byte at a time: cancelAll returns the byte under a cursor and
 * advances it, and hasNext reports whether the cursor is still below the size.
 */
package o;

import java.util.NoSuchElementException;

final class ItemBackgroundIterator extends NavigationBarMenuView
{
    final ByteSequence source;
    private int position;
    private final int size;
    
    @Override
    public final byte cancelAll() {
        final int position = this.position;
        if (position >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = position + 1;
        return this.source.byteAt(position);
    }
    
    ItemBackgroundIterator(final ByteSequence source) {
        this.position = 0;
        this.source = source;
        // The bound is fixed here, so cancelAll throws NoSuchElementException once the cursor
        // reaches it.
        this.size = source.size();
    }
    
    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
