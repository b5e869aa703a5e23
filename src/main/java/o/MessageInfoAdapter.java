/*
 * Exposes message layout metadata held in a RetryStrategy built from the owner's class, a name and
 * an object array, and reports the owner as the default instance. Counts and field-number bounds
 * are read straight from that object, and its flags field packs the wire-format and syntax bits.
 */
package o;

final class MessageInfoAdapter implements MessageInfoSource {
    private final IntKey owner;
    private final String name;
    private final RetryStrategy info;

    MessageInfoAdapter(IntKey owner, String name, Object[] objects) {
        this.owner = owner;
        this.name = name;
        // Built once per adapter; every getter below reads this same instance.
        this.info = new RetryStrategy(owner.getClass(), name, objects);
    }

    public final int getFieldCount() {
        return RetryStrategy.fieldCount(this.info);
    }

    final int[] getCheckInitializedFields() {
        return RetryStrategy.checkInitializedFields(this.info);
    }

    @Override // o.MessageInfoSource
    public final boolean isMessageSetWireFormat() {
        // Bit 1 of the flags marks message-set wire format; for example, flags 3 gives true here
        // and PROTO2 from getSyntax.
        return (this.info.flags & 2) == 2;
    }

    public final int getOneofCount() {
        return this.info.oneofCount;
    }

    // Bit 0 of the flags selects the syntax.
    @Override // o.MessageInfoSource
    public final int getSyntax() {
        return (this.info.flags & 1) == 1 ? ProtoSyntax.Ids.PROTO2 : ProtoSyntax.Ids.PROTO3;
    }

    public final int getRepeatedFieldCount() {
        return this.info.repeatedFieldCount;
    }

    public final int getHasBitsCount() {
        return this.info.hasBitsCount;
    }

    public final int getMaxFieldNumber() {
        return this.info.maxFieldNumber;
    }

    public final int getMapFieldCount() {
        return this.info.mapFieldCount;
    }

    public final int getMinFieldNumber() {
        return this.info.minFieldNumber;
    }

    @Override // o.MessageInfoSource
    public final IntKey getDefaultInstance() {
        return this.owner;
    }

    final RetryStrategy getInfo() {
        return this.info;
    }
}
