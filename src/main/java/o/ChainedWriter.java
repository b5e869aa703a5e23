/*
 * Forwards each write, open and finish call to an optional delegate ChainedWriter, forming a chain
 * that ends where the delegate is null. With no delegate, the void methods do nothing and both
 * open methods return null. The only constructor callers can reach passes a null delegate. So
 * these base methods do nothing or return null unless a subclass overrides them.
 */
package o;

public abstract class ChainedWriter {
    private ChainedWriter delegate;

    public ChainedWriter() {
        this(589824, null);
    }

    private ChainedWriter(int mode, ChainedWriter delegate) {
        this.delegate = delegate;
    }

    public void write(String key, Object value) {
        ChainedWriter chainedWriter = this.delegate;
        if (chainedWriter != null) {
            chainedWriter.write(key, value);
        }
    }

    public void writeStrings(String key, String first, String second) {
        ChainedWriter chainedWriter = this.delegate;
        if (chainedWriter != null) {
            chainedWriter.writeStrings(key, first, second);
        }
    }

    public ChainedWriter openChild(String key, String value) {
        ChainedWriter chainedWriter = this.delegate;
        if (chainedWriter != null) {
            return chainedWriter.openChild(key, value);
        }
        return null;
    }

    public ChainedWriter openChildForKey(String key) {
        ChainedWriter chainedWriter = this.delegate;
        if (chainedWriter != null) {
            return chainedWriter.openChildForKey(key);
        }
        return null;
    }

    public void finish() {
        ChainedWriter chainedWriter = this.delegate;
        if (chainedWriter != null) {
            chainedWriter.finish();
        }
    }
}
