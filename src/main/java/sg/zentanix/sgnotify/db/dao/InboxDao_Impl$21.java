/*
 * Keeps the DAO and statement passed in at construction; each ABBI call builds an
 * InboxDao_Impl$21$1 from that statement and the DAO's database, while updating two static
 * counters that all instances share.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getPerformStopActivity3Params;
import o.getShowWhen;

import sg.zentanix.sgnotify.model.InboxMessageCompact;

class InboxDao_Impl$21 extends getPerformStopActivity3Params.restart<Integer, InboxMessageCompact> {
    final /* synthetic */ InboxDao_Impl dao;
    private static int sequence = 1;
    final /* synthetic */ getShowWhen statement;
    private static int stateIndex;

    InboxDao_Impl$21(final InboxDao_Impl this$0, final getShowWhen val$st) {
        super();
        this.dao = this$0;
        this.statement = val$st;
    }

    @Override
    public final getPerformStopActivity3Params ABBI() {
        int n = stateIndex;
        // XOR plus doubled AND equals plain addition, so sequence becomes (stateIndex + 65) mod
        // 128, giving 65 from 0.
        int next = (n ^ 0x41) + ((n & 0x41) << 1);
        sequence = next % 128;
        final getNotificationArrayFromBundle database = InboxDao_Impl.access$2000(this.dao);
        int m = sequence;
        // This also adds, here 29: sequence 65 gives stateIndex 94.
        int step = (m ^ 0x1d) + ((m & 0x1d) << 1);
        stateIndex = step % 128;
        final InboxDao_Impl$21$1 o = new InboxDao_Impl$21$1(this, database, this.statement, new String[]{"WogData"});
        int added = sequence + 110;
        // This reduces to added - 1, so value is sequence + 109, making 174 and stateIndex 46 for
        // sequence 65.
        int value = ((added | 0xffffffff) << 1) - ~added;
        stateIndex = value % 128;
        if (value % 2 != 0) {
            // Throws ArithmeticException on odd counter values
            int unused = 5 / 0;
        }
        return o;
    }
}
