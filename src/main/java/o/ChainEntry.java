/*
 * Collects entries and attachments for one named item. The constructor puts the name, value and
 * optional extra strings into the shared ConstantPool and keeps their indices. Each add call then
 * prepends a new writer or attachment to one of four entry lists or to the attachment list, so the
 * newest item is always the head.
 */
package o;

final class ChainEntry extends ChainedOperation {
    EntryWriter cancelEntry;
    EntryWriter defaultCancel;
    EntryWriter nameEntry;
    final int nameIndex;
    final ConstantPool pool;
    EntryWriter stubCancel;
    final int valueIndex;
    /**
     * Stays 0 when the constructor gets a null extra string, because only a non-null extra is
     * added to the pool.
     */
    int extraIndex;
    Attachment listener;

    ChainEntry(ConstantPool pool, String name, String value, String extra) {
        this.pool = pool;
        this.nameIndex = pool.add(name);
        this.valueIndex = pool.add(value);
        if (extra != null) {
            this.extraIndex = pool.add(extra);
        }
    }

    @Override // o.ChainedOperation
    public final EntryVisitor addEntry(String str, boolean visible) {
        if (visible) {
            this.stubCancel = EntryWriter.create(this.pool, str, this.stubCancel);
            return this.stubCancel;
        }
        this.defaultCancel = EntryWriter.create(this.pool, str, this.defaultCancel);
        return this.defaultCancel;
    }

    @Override // o.ChainedOperation
    public final EntryVisitor addTypedEntry(int i, EntryPath path, String str, boolean visible) {
        if (visible) {
            this.nameEntry = EntryWriter.createTyped(this.pool, i, path, str, this.nameEntry);
            return this.nameEntry;
        }
        this.cancelEntry = EntryWriter.createTyped(this.pool, i, path, str, this.cancelEntry);
        return this.cancelEntry;
    }

    @Override // o.ChainedOperation
    public final void addAttachment(Attachment attachment) {
        attachment.next = this.listener;
        this.listener = attachment;
    }
}
