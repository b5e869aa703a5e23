/*
 * Binds a card layout to five values: an icon resource and four strings. Two strings go to an
 * included two-button binding and two go to title and subtitle text views. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the instance lock and calls setDefaultImpl. cancelAll
 * later swaps the flags to zero and updates only the views whose bits were set, while bit 64
 * updates every view. Pending work is reported by asInterface, which also asks the included
 * binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LayoutCardDualButtonBinding extends LayoutCardDualButtonBindingBase {
    /**
     * Include table for 10 bound views; only slot 1, the included layout, is filled in below.
     */
    private static final ViewDataBinding.cancel sIncludes;
    private static int sState = 1;
    private static int sTemp;
    private static SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor stores 64; every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.cancel(10);
        int i = sTemp + 107;
        sState = i % 128;
        String[] strArr;
        int[] iArr;
        int i2;
        if (i % 2 == 0) {
            strArr = new String[]{"layout_card_dual_button"};
            iArr = new int[0];
            i2 = 1;
        } else {
            strArr = new String[]{"layout_card_dual_button"};
            iArr = new int[1];
            i2 = 0;
        }
        int i3 = sState;
        sTemp = ((i3 ^ 52) + ((i3 & 52) << 1) - 1) % 128;
        iArr[i2] = 8;
        int[] iArr2 = {2131558556};
        int i4 = sState;
        int i5 = (i4 & 117) + (i4 | 117);
        sTemp = i5 % 128;
        // The included layout sits at view index 1 and binds at index 8.
        if (i5 % 2 == 0) {
            sIncludes.INotificationSideChannel[1] = strArr;
        } else {
            sIncludes.INotificationSideChannel[1] = strArr;
        }
        sIncludes.notify[1] = iArr;
        sIncludes.cancel[1] = iArr2;
        // Maps view ids to their slot in the view array that the constructor casts from.
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i6 = sState;
        int i7 = (i6 & ~119 | ~i6 & 119) - ~((i6 & 119) << 1) - 1;
        sTemp = i7 % 128;
        int i8;
        if (i7 % 2 != 0) {
            sViewsWithIds = sparseIntArray;
            i8 = 3;
        } else {
            sViewsWithIds = sparseIntArray;
            i8 = 5;
        }
        sparseIntArray.put(2131362513, i8);
        int i9 = sState;
        int i10 = i9 & 79;
        int i11 = (i9 | 79) & ~i10;
        int i12 = i10 << 1;
        int i13 = (i11 ^ i12) + ((i11 & i12) << 1);
        sTemp = i13 % 128;
        int i14;
        if (i13 % 2 == 0) {
            sparseIntArray.put(2131362526, 6);
            i14 = 7;
        } else {
            sparseIntArray.put(2131362526, 63);
            i14 = 62;
        }
        sparseIntArray.put(2131362497, i14);
        sparseIntArray.put(2131362301, 9);
        int i15 = sState;
        int i16 = i15 & 111;
        int i17 = ((i15 | 111) & ~i16) - ~-(-(i16 << 1)) - 1;
        sTemp = i17 % 128;
        if (i17 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Collects 10 views from the root view using the include and id tables, then hands the array
     * to the private constructor.
     */
    public LayoutCardDualButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, cancel(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LayoutCardDualButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots used: 0 is the card frame, 8 the included binding, 2 the icon, 4 the title and 3
        // the subtitle; slot 1 only has its tag cleared.
        super(bindingComponent, view, (FrameLayout) objArr[0], (DualButtonBinding) objArr[8], (ImageView) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        this.cardLayout.setTag((Object) null);
        cancel(this.includedLayout);
        this.icon.setTag((Object) null);
        ((CardContainerView) objArr[1]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        // Stores this binding on the root view under a tag key.
        view.setTag(2131362324, this);
        synchronized (this) {
            // With 64 set, the first cancelAll pass sets every view, not only those touched by
            // setters.
            this.mDirtyFlags = 64;
        }
        this.includedLayout.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    /**
     * Full invalidation: resets the flags to exactly 64, dropping any partial bits, and
     * invalidates the included binding before calling setDefaultImpl.
     */
    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.includedLayout.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    /**
     * True while this binding has unprocessed flag bits or the included binding reports the same;
     * the lock is released before the child is asked.
     */
    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.asInterface()) {
            return true;
        }
        return false;
    }

    /**
     * Pattern shared by the five setters: store the field, OR in the setter's bit (count 2,
     * textOne 4, textTwo 8, textThree 16, textFour 32), call cancelAll with that value's id, then
     * setDefaultImpl. Bits accumulate until cancelAll clears them.
     */
    @Override
    public final void setCount(int i) {
        this.mCount = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        cancelAll(20);
        super.setDefaultImpl();
    }

    @Override
    public final void setTextOne(String str) {
        this.mTextOne = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        cancelAll(39);
        super.setDefaultImpl();
    }

    @Override
    public final void setTextTwo(String str) {
        this.mTextTwo = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        cancelAll(31);
        super.setDefaultImpl();
    }

    @Override
    public final void setTextThree(String str) {
        this.mTextThree = str;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        cancelAll(57);
        super.setDefaultImpl();
    }

    @Override
    public final void setTextFour(String str) {
        this.mTextFour = str;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        cancelAll(52);
        super.setDefaultImpl();
    }

    /**
     * Passes the argument to the inherited handler first and then to the included binding.
     */
    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        int i = sState + 44 - 1;
        sTemp = i % 128;
        if (i % 2 == 0) {
            super.INotificationSideChannel(notificationCompat);
            this.includedLayout.INotificationSideChannel(notificationCompat);
        } else {
            super.INotificationSideChannel(notificationCompat);
            this.includedLayout.INotificationSideChannel(notificationCompat);
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = sTemp;
        int i3 = ((i2 | 30) << 1) - (i2 ^ 30) - 1;
        sState = i3 % 128;
        if (i3 % 2 == 0) {
            ((LayoutCardDualButtonBinding) null).superHashCode();
        }
    }

    /**
     * Returns false for any first argument other than 0; otherwise returns what markChanged gives
     * for the second.
     */
    @Override
    public final boolean notify(int i, int i2) {
        int i3 = sTemp + 14;
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        sState = i4 % 128;
        if (i != 0) {
            int i5 = sState + 88 - 1;
            sTemp = i5 % 128;
            int i6 = sTemp;
            int i7 = (i6 & 30) + (i6 | 30);
            int i8 = ~i7 + ((i7 & ~0) << 1);
            sState = i8 % 128;
            return false;
        }
        boolean changed = markChanged(i2);
        int i9 = sState;
        int i10 = (i9 & 20) + (i9 | 20);
        int i11 = ~i10 + ((i10 & ~0) << 1);
        sTemp = i11 % 128;
        if (i11 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return changed;
    }

    /**
     * Only id 0 counts: it sets bit 1 and reports a change, while any other id leaves the flags
     * alone and returns false.
     */
    private boolean markChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void cancelAll() {
        long j;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during the
            // update sets bits for the next pass instead of losing them.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Field values are read after the lock is released, so they reflect the latest setter
        // calls.
        int i = this.mCount;
        String str = this.mTextOne;
        String str2 = this.mTextTwo;
        String str3 = this.mTextThree;
        String str4 = this.mTextFour;
        // Bit 64 marks a full rebind; the other bits are set by the setters.
        if ((j & 64) != 0) {
            // Edge flags on the card frame are applied only on a full pass, since no setter sets
            // bit 64.
            ViewAdapters.applyEdgeFlags(this.cardLayout, false, true, false, false);
        }
        // Each mask is one setter bit plus 64. After only setTextTwo, j = 8: 8 & 72 is nonzero, so
        // the second button text updates, while 8 & 68 is 0 and the first text is skipped.
        if ((j & 72) != 0) {
            this.includedLayout.setSecondText(str2);
        }
        if ((j & 68) != 0) {
            this.includedLayout.setFirstText(str);
        }
        if ((j & 66) != 0) {
            // The count is used as an image resource id.
            this.icon.setImageResource(i);
        }
        if ((j & 96) != 0) {
            TextAdapters.TextViewAdapter.setText(this.titleText, str4);
        }
        if ((j & 80) != 0) {
            TextAdapters.TextViewAdapter.setText(this.subtitleText, str3);
        }
        INotificationSideChannel(this.includedLayout);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
