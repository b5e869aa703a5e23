/*
 * Sets up a chain of reporters where each base method does nothing itself and passes its arguments
 * unchanged to the next reporter. Subclasses override methods to act on them. Since the public
 * constructor sets no next reporter, inherited methods on such an instance return without effect.
 */
package o;

/**
 * Base reporter that forwards every call to the next reporter in the chain, if any.
 */
public abstract class ChainedReporter {
    /**
     * Set only through the private constructor; nothing here changes it afterwards.
     */
    private ChainedReporter next;

    /**
     * The int argument is neither stored nor used; only next is kept.
     */
    private ChainedReporter(int i, ChainedReporter next) {
        this.next = next;
    }

    public void write(String msg) {
        ChainedReporter next = this.next;
        if (next != null) {
            next.write(msg);
        }
    }

    public void writeError(String msg) {
        ChainedReporter next = this.next;
        if (next != null) {
            next.writeError(msg);
        }
    }

    public void record(String msg, int errorLevel, String msg2) {
        ChainedReporter next = this.next;
        if (next != null) {
            next.record(msg, errorLevel, msg2);
        }
    }

    public void recordAll(String msg, int errorLevel, String... args) {
        ChainedReporter next = this.next;
        if (next != null) {
            next.recordAll(msg, errorLevel, args);
        }
    }

    public void log(String msg, int errorLevel, String... args) {
        ChainedReporter next = this.next;
        if (next != null) {
            next.log(msg, errorLevel, args);
        }
    }

    public void finish(String msg) {
        ChainedReporter next = this.next;
        if (next != null) {
            next.finish(msg);
        }
    }

    public void writeAll(String msg, String... args) {
        ChainedReporter next = this.next;
        if (next != null) {
            next.writeAll(msg, args);
        }
    }

    /**
     * Passes a null next, so a reporter built this way ends the chain.
     */
    public ChainedReporter() {
        this(589824, (ChainedReporter) null);
    }
}
