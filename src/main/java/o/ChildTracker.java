/*
 * Tracks which children of a view group are hidden, translating between filtered indexes, which
 * count only visible children, and the parent's real child positions. A Bucket bit set holds one
 * bit per real position, set when that child is hidden; hiddenViews holds the hidden views
 * themselves. Each add or remove maps the index through offsetToUnfiltered, then updates the bits
 * in step with the parent, so bit positions keep matching real child indexes.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class ChildTracker {
    final ChildCallback callback;
    final Bucket bucket;
    final List<View> hiddenViews;

    interface ChildCallback {
        void removeAllViews();

        void removeViewAt(int index);

        int getChildCount();

        void detachView(View view);

        int indexOfChild(View view);

        void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams);

        View getChildAt(int index);

        void hideView(View child);

        NotificationCompat$GroupAlertBehavior.ExtraBinderRequestResultReceiver getChildViewHolder(View child);

        void detachViewAt(int index);

        void attachViewToParent(View child, int index);
    }

    // Bit set kept as a chain of 64-bit buckets.
    static final class Bucket {
        /**
         * Bit i stands for position i plus 64 times this bucket's depth in the chain; next holds
         * the following 64 positions.
         */
        long bits = 0;
        Bucket next;

        final void set(int index) {
            Bucket curr = this;
            while (index >= 64) {
                if (curr.next == null) {
                    Bucket bucket = new Bucket();
                    curr.next = bucket;
                }
                curr = curr.next;
                index -= 64;
            }
            curr.bits |= 1L << index;
        }

        final void clear(int index) {
            Bucket curr = this;
            while (index >= 64) {
                curr = curr.next;
                if (curr == null) {
                    return;
                }
                index -= 64;
            }
            curr.bits &= ~(1L << index);
        }

        /**
         * Reading past the end of the chain appends empty buckets, so positions never set read as
         * false.
         */
        final boolean get(int index) {
            Bucket curr = this;
            while (index >= 64) {
                if (curr.next == null) {
                    Bucket bucket = new Bucket();
                    curr.next = bucket;
                }
                curr = curr.next;
                index -= 64;
            }
            return (curr.bits & (1L << index)) != 0;
        }

        final void insert(int index, boolean value) {
            Bucket curr = this;
            while (true) {
                while (index >= 64) {
                    if (curr.next == null) {
                        Bucket bucket = new Bucket();
                        curr.next = bucket;
                    }
                    curr = curr.next;
                    index -= 64;
                }
                // The shift pushes out the top bit, so it is saved to carry into bit 0 of the next
                // bucket.
                boolean removedFromCurr = (curr.bits & Long.MIN_VALUE) != 0;
                long mask = (1L << index) - 1;
                // Bits below index stay put and bits at or above it move up one; for index 2 and
                // bits 0b1101 this gives 0b11001 before the new value is written at bit 2.
                curr.bits = (((curr.bits & (~mask)) << 1) | (curr.bits & mask));
                if (value) {
                    curr.set(index);
                } else {
                    curr.clear(index);
                }
                // The loop ends only when nothing carried out and no later bucket needs shifting;
                // otherwise it inserts the carried bit at position 0 of the next bucket.
                if (!removedFromCurr && curr.next == null) {
                    return;
                }
                if (curr.next == null) {
                    Bucket bucket = new Bucket();
                    curr.next = bucket;
                }
                curr = curr.next;
                index = 0;
                value = removedFromCurr;
            }
        }

        final boolean remove(int index) {
            Bucket curr = this;
            while (index >= 64) {
                if (curr.next == null) {
                    Bucket bucket;
                    bucket = new Bucket();
                    curr.next = bucket;
                }
                curr = curr.next;
                index -= 64;
            }
            long mask = 1L << index;
            boolean value = (curr.bits & mask) != 0;
            curr.bits = curr.bits & (~mask);
            mask--;
            // After the removed bit is cleared, bits above index rotate down one while lower bits
            // stay; bit 63 ends clear, and the next bucket's bit 0 then fills it.
            curr.bits = Long.rotateRight((~mask) & curr.bits, 1) | (mask & curr.bits);
            if (curr.next != null) {
                if (curr.next.get(0)) {
                    curr.set(63);
                }
                curr.next.remove(0);
            }
            return value;
        }

        /**
         * Counts set positions strictly below index; with bits 0 and 2 set, countOnesBefore(3) is
         * 2 and countOnesBefore(2) is 1.
         */
        final int countOnesBefore(int index) {
            if (next == null) {
                if (index >= 64) {
                    return Long.bitCount(bits);
                }
                return Long.bitCount(bits & ((1L << index) - 1L));
            }
            if (index < 64) {
                return Long.bitCount(bits & ((1L << index) - 1L));
            }
            return next.countOnesBefore(index - 64) + Long.bitCount(bits);
        }

        @Override
        public final String toString() {
            if (next == null) {
                return Long.toBinaryString(bits);
            }
            return next.toString() + "xx" + Long.toBinaryString(bits);
        }
    }

    ChildTracker(ChildCallback callback) {
        this.callback = callback;
        this.bucket = new Bucket();
        this.hiddenViews = new ArrayList();
    }

    /**
     * A negative index appends after the last child; otherwise the filtered index is mapped to a
     * real position. The bit is inserted before attaching, so later bits shift in step with the
     * parent's children.
     */
    final void hide(View child, int index, boolean suppressLayout) {
        int offset;
        if (index < 0) {
            offset = this.callback.getChildCount();
        } else {
            offset = offsetToUnfiltered(index);
        }
        this.bucket.insert(offset, suppressLayout);
        if (suppressLayout) {
            this.hiddenViews.add(child);
            this.callback.hideView(child);
        }
        this.callback.attachViewToParent(child, offset);
    }

    /**
     * Searches for the real position with exactly index visible children before it, jumping ahead
     * by the shortfall. With hidden positions 0 and 2 and index 1: offset 1 has one hidden before
     * it, so diff 1 moves to 2. There diff is 0, but 2 is hidden, so it steps to 3 and returns 3.
     * It returns -1 for a negative index or when the search passes the child count.
     */
    final int offsetToUnfiltered(int index) {
        if (index < 0) {
            return -1;
        }
        int limit = this.callback.getChildCount();
        int offset = index;
        while (offset < limit) {
            int removedBefore = this.bucket.countOnesBefore(offset);
            int diff = index - (offset - removedBefore);
            if (diff == 0) {
                while (this.bucket.get(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += diff;
        }
        return -1;
    }

    final void removeViewAt(int index) {
        int offset = offsetToUnfiltered(index);
        View view = this.callback.getChildAt(offset);
        if (view == null) {
            return;
        }
        // Because of the short circuit, hiddenViews is searched only when the bit was set, and
        // detachView runs only if the view was listed there.
        if (this.bucket.remove(offset) && this.hiddenViews.remove(view)) {
            this.callback.detachView(view);
        }
        this.callback.removeViewAt(offset);
    }

    final void attach(View child, int index, ViewGroup.LayoutParams layoutParams, boolean suppressLayout) {
        int offset;
        if (index < 0) {
            offset = this.callback.getChildCount();
        } else {
            offset = offsetToUnfiltered(index);
        }
        this.bucket.insert(offset, suppressLayout);
        if (suppressLayout) {
            this.hiddenViews.add(child);
            this.callback.hideView(child);
        }
        this.callback.attachViewToParent(child, offset, layoutParams);
    }

    /**
     * Dropping the bit moves later bits down to match the parent after the detach.
     */
    final void detachViewAt(int index) {
        int offset = offsetToUnfiltered(index);
        this.bucket.remove(offset);
        this.callback.detachViewAt(offset);
    }

    /**
     * Returns -1 for a view that is not a child or is hidden; otherwise subtracts the hidden
     * positions before it, so with hidden 0 and 2 a child at 3 maps to 1.
     */
    final int filteredIndexOf(View view) {
        int index = this.callback.indexOfChild(view);
        if (index == -1) {
            return -1;
        }
        if (this.bucket.get(index)) {
            return -1;
        }
        return index - this.bucket.countOnesBefore(index);
    }

    @Override
    public String toString() {
        return this.bucket.toString() + ", hidden list:" + this.hiddenViews.size();
    }
}
