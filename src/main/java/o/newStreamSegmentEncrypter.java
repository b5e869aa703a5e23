/*
 * Data-binding class for a layout with one text view: cancelAll(String) stores a string in notify
 * and sets bit 1 of mDirtyFlags, while construction and INotificationSideChannel$Stub reset the
 * flags to bit 2 to force a full pass. cancelAll() copies and clears the flags under the instance
 * lock, then binds the stored string to the text view when either bit is set.
 */
package o;

import sg.zentanix.sp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class newStreamSegmentEncrypter extends AesCtrJceCipher  {
    private static final ViewDataBinding.cancel sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static int sStateA = 1;
    private static int sStateB;
    private long mDirtyFlags;
    public newStreamSegmentEncrypter(getWorkEnqueuer enqueuer, View view) {
        this(enqueuer, view, cancel(enqueuer, view, 2, sIncludes, sViewsWithIds));
    }

    private newStreamSegmentEncrypter(getWorkEnqueuer enqueuer, View view, Object[] objects) {
        // Slot 0 of the two collected views is the root and slot 1 is the text view.
        super(enqueuer, view, (TextView) objects[1]);
        this.mDirtyFlags = -1L;
        ((requestChildRectangleOnScreen) objects[0]).setTag((Object)null);
        this.INotificationSideChannel.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 2L;
        } 
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        } 
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        } 
    }

    @Override
    public final void cancelAll(String s) {
        this.notify = s;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        } 
        // The bit is set before the rebind request, so the next cancelAll() sees bit 1.
        cancelAll(25);
        super.setDefaultImpl();
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String s = this.notify;
        // Mask 3 covers both bits: after construction the flags are 2 and after a setter call they
        // are 1, and either gives a nonzero result.
        if ((dirtyFlags & 3L) != 0L) {
            ((setCustomTitle.cancel) null).cancel(this.INotificationSideChannel, s);
            if (ViewDataBinding.SDK_INT >= 4) {
                // The same string also becomes the view's accessibility description;
                // setContentDescription first appeared in API level 4.
                this.INotificationSideChannel.setContentDescription(s);
            }
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        // Counter bookkeeping; on an odd step a null array is dereferenced.
        int i3;
        int i4 = sStateB & 43;
        int i5 = ((sStateB ^ 43) | i4) << 1;
        int i6 = -((sStateB | 43) & (~i4));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        sStateA = i7 % 128;
        int i8 = i7 % 2;
        int i9 = sStateA + 105;
        sStateB = i9 % 128;
        boolean z2 = i9 % 2 != 0;
        // The parity of i9 picks the branch: for example, an sStateA of 1 gives an i9 of 106,
        // which is even, so case 42 returns false.
        i3 = z2 ? 74 : 42;
        switch (i3) {
            case 42:
                return false;
            case 74:
                try {
                    Object[] objectArr = null;
                    int length = objectArr.length;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                throw null;
        } 

    }
}
