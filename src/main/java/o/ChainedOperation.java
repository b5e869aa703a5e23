/*
 * Forms a chain of responsibility: each add method forwards to the next operation when one is
 * linked. With no next operation, the entry methods return null and addAttachment does nothing.
 * Subclasses override these methods to handle calls themselves instead of forwarding them.
 */
package o;

public abstract class ChainedOperation {
    ChainedOperation next;

    /**
     * The public constructor leaves next null, so a default instance ends the chain; the int
     * argument is not stored.
     */
    public ChainedOperation() {
        this(589824, null);
    }

    private ChainedOperation(int i, ChainedOperation chainedOperation) {
        this.next = chainedOperation;
    }

    public EntryVisitor addEntry(String str, boolean visible) {
        ChainedOperation chainedOperation = this.next;
        if (chainedOperation != null) {
            return chainedOperation.addEntry(str, visible);
        }
        return null;
    }

    public EntryVisitor addTypedEntry(int i, EntryPath path, String str, boolean visible) {
        ChainedOperation chainedOperation = this.next;
        if (chainedOperation != null) {
            return chainedOperation.addTypedEntry(i, path, str, visible);
        }
        return null;
    }

    public void addAttachment(Attachment attachment) {
        ChainedOperation chainedOperation = this.next;
        if (chainedOperation != null) {
            chainedOperation.addAttachment(attachment);
        }
    }
}
