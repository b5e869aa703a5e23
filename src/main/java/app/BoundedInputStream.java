/*
 * Base for streams that wrap another stream with a mutable int limit, and that can switch on
 * parent end-of-stream detection when the wrapped stream is a LookaheadInputStream.
 */
package app;

import java.io.InputStream;

abstract class BoundedInputStream extends InputStream {
    protected final InputStream wrapped;
    int limit;

    BoundedInputStream(InputStream inputStream, int limit) {
        this.wrapped = inputStream;
        this.limit = limit;
    }

    protected final void releaseLookahead() {
        if (this.wrapped instanceof LookaheadInputStream) {
            ((LookaheadInputStream) this.wrapped).setParentEofDetection(true);
        }
    }
}
