/*
 * Inserts one SafeEntryQueryResponseVenueFavItem through the owning DAO's insert adapter inside a
 * database transaction, and returns the new row id as a Long from a Callable. call hands off to
 * insertFavItem, which prepares the transaction, begins it on the helper directly or through its
 * auto-closer, inserts, marks the transaction successful and ends it. If the insert or the success
 * marking throws, the transaction is ended without being marked successful and the throwable is
 * rethrown. Two static counters, shared by all instances, are stepped along the way.
 */
package o;

import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem;

final class SelfCheckInsertTask implements Callable {

    private static int cancelState = 1;
    private static int notifyState = 0;
    /**
     * Both fields are set once by the constructor. owner supplies the database helper through
     * access$1800 and the insert adapter through access$1600.
     */
    private SafeEntryDaoImpl owner;
    private SafeEntryQueryResponseVenueFavItem favItem;

    SelfCheckInsertTask(SafeEntryDaoImpl owner, SafeEntryQueryResponseVenueFavItem favItem) {
        this.owner = owner;
        this.favItem = favItem;
    }

    @Override
    public final Object call() {
        int notifyValue = notifyState;
        // (n ^ 0x77) + 2(n & 0x77) equals n + 0x77. From the starting notifyState of 0 this gives
        // 119, which is odd, so the first call returns through the final line.
        int token = (notifyValue ^ 0x77) + ((notifyValue & 0x77) << 1);
        cancelState = token % 128;
        if (token % 2 == 0) {
            Long value = insertFavItem();
            ((SelfCheckInsertTask) null).hashCode();
            return value;
        }
        return insertFavItem();
    }

    private Long insertFavItem() {
        int cancelValue = cancelState;
        int low = cancelValue & 0x13;
        // (c & 0x13) + (c ^ 0x13 | c & 0x13) equals c + 0x13, so notifyState becomes cancelState +
        // 19 modulo 128.
        int mixed = low + (cancelValue ^ 0x13 | low);
        notifyState = mixed % 128;
        BaseDatabase helper = SafeEntryDaoImpl.access$1800(this.owner);
        // prepareTransaction runs before the transaction begins, on the same helper that later
        // ends it.
        helper.prepareTransaction();
        int cancelValue1 = cancelState;
        int shifted = (cancelValue1 | 0x7d) << 1;
        int negated = -(~cancelValue1 & 0x7d | cancelValue1 & ~0x7d);
        int innerState = ((shifted | negated) << 1) - (negated ^ shifted);
        notifyState = innerState % 128;
        DatabaseAutoCloser close = helper.mAutoCloser;
        // Begin the transaction directly or through the auto-closer
        if (close == null) {
            int postState = cancelState + 107;
            notifyState = postState % 128;
            helper.beginTransactionInternal();
            int postState2 = notifyState;
            int postState3 = ((postState2 | 0x67) << 1) - (postState2 ^ 0x67);
            cancelState = postState3 % 128;
        } else {
            // The Begin action is built with this helper, so the auto-closer starts the
            // transaction on the same database that the insert and the end call use.
            close.execute(new TransactionActions.Begin(helper));
            int delta = cancelState;
            int deltaState = delta & 0x15;
            int negatedState = (delta | 0x15) & ~deltaState;
            int packed = -(-(deltaState << 1));
            int combined = ((negatedState | packed) << 1) - (negatedState ^ packed);
            notifyState = combined % 128;
            int notifyValue = notifyState;
            int finalState = (notifyValue ^ 0x35) + ((notifyValue & 0x35) << 1);
            cancelState = finalState % 128;
        }
        long id;
        try {
            InsertAdapter adapter = SafeEntryDaoImpl.access$1600(this.owner);
            int cancelValue2 = cancelState;
            int low2 = cancelValue2 & 0x75;
            int high2 = (cancelValue2 | 0x75) & ~low2;
            int doubled2 = -(-(low2 << 1));
            int tokenState = (high2 & doubled2) + (high2 | doubled2);
            notifyState = tokenState % 128;
            // insertAndReturnId takes favItem, and the id it returns becomes the Long that call
            // finally hands back.
            id = adapter.insertAndReturnId(favItem);
            BaseDatabase helper2 = SafeEntryDaoImpl.access$1800(this.owner);
            int innerState10 = notifyState;
            int innerState11 = ((innerState10 | 0xf) << 1) - (innerState10 ^ 0xf);
            cancelState = innerState11 % 128;
            // The transaction is marked successful only after the insert returns, so a throwing
            // insert leaves it unmarked, and ending it in the catch block rolls the insert back.
            helper2.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable th) {
            // End the transaction before passing the failure on
            BaseDatabase helper3 = SafeEntryDaoImpl.access$1800(this.owner);
            DatabaseAutoCloser autoCloser = helper3.mAutoCloser;
            if (autoCloser == null) {
                helper3.endTransactionInternal();
                int state = cancelState;
                int state2 = ((state | 0x61) << 1) - (~state & 0x61 | state & ~0x61);
                notifyState = state2 % 128;
            } else {
                autoCloser.execute(new EndTransactionAction(helper3));
                int state = cancelState;
                int low3 = state & 0x6f;
                int high3 = state ^ 0x6f | low3;
                int state2 = ((low3 | high3) << 1) - (high3 ^ low3);
                notifyState = state2 % 128;
                if (state2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                int state3 = cancelState;
                int state4 = (state3 ^ 0x56) + ((state3 & 0x56) << 1);
                // x & ~0 is x and x | 0xffffffff is -1, so this works out to cancelState + 0x56 -
                // 1, modulo 128.
                int state5 = (state4 & ~0) + (state4 | 0xffffffff);
                notifyState = state5 % 128;
            }
            // The catch covers Throwable, so errors as well as exceptions end the transaction
            // before the same throwable is rethrown.
            throw th;
        }
        int notifyValue1 = notifyState;
        int shifted2 = (notifyValue1 ^ 0x43 | notifyValue1 & 0x43) << 1;
        int negated2 = -(~notifyValue1 & 0x43 | notifyValue1 & ~0x43);
        int secondaryToken = (shifted2 & negated2) + (negated2 | shifted2);
        cancelState = secondaryToken % 128;
        // End the transaction directly or through the auto-closer
        BaseDatabase helper4 = SafeEntryDaoImpl.access$1800(this.owner);
        // The helper and its auto-closer are looked up again here, so the end path follows
        // whichever auto-closer the helper holds at this point.
        DatabaseAutoCloser autoCloser = helper4.mAutoCloser;
        int autoCloserToken = cancelState;
        int flippedToken = autoCloserToken & 0x15;
        int highToken = (autoCloserToken | 0x15) & ~flippedToken;
        int doubledToken = -(-(flippedToken << 1));
        int baseToken = (highToken & doubledToken) + (highToken | doubledToken);
        notifyState = baseToken % 128;
        if (autoCloser != null) {
            autoCloser.execute(new EndTransactionAction(helper4));
            int notifyValue2 = notifyState;
            int endState = (notifyValue2 ^ 0x2d) + ((notifyValue2 & 0x2d) << 1);
            cancelState = endState % 128;
        } else {
            int cancelValue3 = cancelState;
            int low4 = cancelValue3 & 0x4b;
            int endState = ((cancelValue3 ^ 0x4b | low4) << 1) - ((cancelValue3 | 0x4b) & ~low4);
            notifyState = endState % 128;
            if (endState % 2 != 0) {
                helper4.endTransactionInternal();
                ((SelfCheckInsertTask) null).hashCode();
            } else {
                helper4.endTransactionInternal();
            }
            int notifyValue2 = notifyState;
            int endState2 = (notifyValue2 ^ 0x5b) + ((notifyValue2 & 0x5b) << 1);
            cancelState = endState2 % 128;
        }
        // The long id is boxed once, and both return statements below hand back this same value.
        Long value = id;
        int cancelValue4 = cancelState;
        // 2(c | 0x34) - (c ^ 0x34) equals c + 0x34, so with the - 1 notifyState becomes
        // cancelState + 51 modulo 128.
        int returnState = ((cancelValue4 | 0x34) << 1) - (cancelValue4 ^ 0x34) - 1;
        notifyState = returnState % 128;
        if (returnState % 2 == 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }
}
