/*
 * Splits a character sequence lazily into string pieces for an iterator base class. Subclasses
 * find each separator through findSeparatorStart and findSeparatorEnd. cancel moves offset forward
 * from piece to piece, marks exhaustion with offset -1, and uses limit so that the last allowed
 * piece takes the rest of the input.
 */
package o;

abstract class SplitIterator extends registerListener
{
    final isLoggable strategy;
    final CharSequence input;
    /**
     * Number of pieces still allowed; Integer.MAX_VALUE means no practical limit.
     */
    int limit;
    /**
     * Start of the next piece, or -1 once the input is used up.
     */
    int offset;
    
    protected SplitIterator(final createDefault splitter, final CharSequence input) {
        this.offset = 0;
        this.strategy = splitter.cancel;
        this.limit = Integer.MAX_VALUE;
        this.input = input;
    }
    
    @Override
    protected final Object cancel() {
        final int start = this.offset;
        int end;
        while (true) {
            final int current = this.offset;
            if (current == -1) {
                // Ends the iteration through the base class and returns null because there is no
                // element left.
                INotificationSideChannel$Default();
                return null;
            }
            end = this.findSeparatorStart(current);
            int next;
            // With no further separator, this piece runs to the end of the input and is the last
            // one.
            if (end == -1) {
                end = this.input.length();
                this.offset = -1;
                next = -1;
            }
            else {
                next = this.findSeparatorEnd(end);
                this.offset = next;
            }
            if (next != start) {
                break;
            }
            // An empty separator match at the start: step one character further and retry.
            next++;
            // For example, with start 3 and an empty match at 3, next is 3, so offset becomes 4
            // and the search repeats while start stays 3; once past the input length, the input
            // counts as used up.
            this.offset = next;
            if (next > this.input.length()) {
                this.offset = -1;
            }
        }
        if (start < end) {
            this.input.charAt(start);
        }
        if (start < end) {
            this.input.charAt(end - 1);
        }
        final int limit = this.limit;
        // When only one piece is left, it takes everything to the end of the input and the next
        // call ends the iteration; for example, limit 2 on "a,b,c" gives "a" and then "b,c".
        if (limit == 1) {
            end = this.input.length();
            this.offset = -1;
            if (end > start) {
                this.input.charAt(end - 1);
            }
        }
        else {
            this.limit = limit - 1;
        }
        return this.input.subSequence(start, end).toString();
    }
    
    abstract int findSeparatorEnd(final int p0);
    
    abstract int findSeparatorStart(final int p0);
}
