/*
 * Supplies the delete statement for one family-member row keyed by its hash and binds that hash
 * from a SafeEntryFamilyMember. INotificationSideChannel$Default binds the hash, or null, to the
 * only placeholder. It then either returns or throws, depending on the parity of a counter. The
 * static counters sequence and stateVariable are shared by both methods and kept modulo 128.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.SafeEntryFamilyMember;

final class DeleteCheckInMemberStatement extends getMessagesFromBundleArray {
    private static int sequence;
    private static int stateVariable = 1;

    DeleteCheckInMemberStatement(constrain database) {
        super(database);
    }

    // Binds the hash of the family member to delete.
    @Override
    public final void INotificationSideChannel$Default(SupportSQLiteStatement statement, Object entity) {
        int state = stateVariable;
        int flipped = state & ~0x29 | ~state & 0x29;
        int shifted = -(-((state & 0x29) << 1));
        // flipped plus shifted equals stateVariable plus 0x29, which is 41.
        int next = (flipped ^ shifted) + ((shifted & flipped) << 1);
        sequence = next % 128;
        SafeEntryFamilyMember member = (SafeEntryFamilyMember) entity;
        if (member.getHash() == null) {
            state = sequence;
            int mask = state & 0x37;
            // Evaluates to sequence plus 55, and the result is stored in stateVariable.
            next = ((state ^ 0x37 | mask) << 1) - ~-((state | 0x37) & ~mask) - 1;
            stateVariable = next % 128;
            statement.bindNull(1);
            state = stateVariable;
            next = (state ^ 0x65) + ((state & 0x65) << 1);
            sequence = next % 128;
            return;
        }
        statement.bindString(1, member.getHash());
        state = sequence;
        next = state + 53;
        stateVariable = next % 128;
        // next is sequence plus 53, so the method returns normally only when sequence is even;
        // with stateVariable at 1 on entry, sequence becomes 42 and next is 95, which is odd.
        if (next % 2 != 0) {
            return;
        }
        // Deliberate NullPointerException on this path.
        ((Object) null).hashCode();
    }

    @Override
    public final String INotificationSideChannel() {
        int state = stateVariable;
        int next = (state ^ 0x24) + ((state & 0x24) << 1) - 1;
        sequence = next % 128;
        // next is stateVariable plus 35, so the starting value 1 gives 36, which is even, and the
        // branch is not taken.
        if (next % 2 != 0) {
            // Deliberate NullPointerException on this path.
            int length = ((Object[]) null).length;
        }
        return "DELETE FROM `SafeEntryCheckInMembers` WHERE `hash` = ?";
    }
}
