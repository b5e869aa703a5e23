/*
 * Data-binding class for a layout with an image and two text views: the two string setters store a
 * value and record which one changed as a bit in mDirtyFlags, and cancelAll then applies only the
 * changed values. Bit 1 tracks cancel_3, bit 2 tracks INotificationSideChannel, and bit 4 forces a
 * full pass that also tints the image. Flags are read and written under the instance lock, but
 * views are updated only after the flags are copied and cleared, so a setter called during a pass
 * sets its bit again for the next pass.
 */
package o;

import sg.zentanix.sp.R;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class newStreamSegmentDecrypter extends createAesCtrHmacStreamingKeyTemplate  {
    private static int sStateA = 1;
    private static int sStateB;
    private static final ViewDataBinding.cancel sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    static {
        sStateA = 1;
        sViewsWithIds = new SparseIntArray();
        int i = (sStateB + 6) - 1;
        sStateA = i % 128;
        int i1 = i % 2;
        // Pairs one view id with index 4 for the view-collecting call in the public constructor.
        sViewsWithIds.put(2131362725, 4);
        int i2 = (sStateA ^ 117) + ((sStateA & 117) << 1);
        sStateB = i2 % 128;
        int i3 = i2 % 2;
    }
    public newStreamSegmentDecrypter(getWorkEnqueuer enqueuer, View view) {
        // Collects five view slots from the layout; the private constructor takes slot 0 as the
        // root, slots 1 and 2 as text views and slot 3 as the image.
        this(enqueuer, view, cancel(enqueuer, view, 5, sIncludes, sViewsWithIds));
    }

    private newStreamSegmentDecrypter(getWorkEnqueuer enqueuer, View view, Object[] objects) {
        super(enqueuer, view, (ImageView) objects[3], (TextView) objects[1], (TextView) objects[2]);
        this.mDirtyFlags = -1L;
        this.notify.setTag((Object)null);
        ((requestChildRectangleOnScreen) objects[0]).setTag((Object)null);
        this.INotificationSideChannel$Default.setTag((Object)null);
        this.cancelAll.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Only bit 4 is left set, so the first pass tints the image and binds both texts, because
        // 4 & 5 and 4 & 6 are both nonzero.
        synchronized(this) {
            this.mDirtyFlags = 4L;
        } 
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        } 
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        // True while any bit is pending, including the initial bit 4 before the first pass.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        } 
    }

    @Override
    public final void notify(String value) {
        this.cancel_3 = value;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        } 
        cancelAll(17);
        super.setDefaultImpl();
    }

    @Override
    public final void cancel(String value) {
        this.INotificationSideChannel = value;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        } 
        cancelAll(6);
        super.setDefaultImpl();
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        } 

        String s2 = this.cancel_3;
        String s3 = this.INotificationSideChannel;
        // Example: after only notify("a") the flags are 1, so this tint block and the mask-6 block
        // are skipped and only the mask-5 block runs.
        if ((dirtyFlags & 4L) != 0L) {
            int i;
            // Context.getColor exists from API 23; older releases use the Resources overload.
            i = (Build.VERSION.SDK_INT >= 23) ? this.notify.getContext().getColor(R.color.boltColorDarkRest) : this.notify.getResources().getColor(R.color.boltColorDarkRest);
            ColorStateList colorStateList = ColorStateList.valueOf(i);
            ImageView imageView = this.notify;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // mutate() keeps the tint from changing other users of the drawable's shared
                // state.
                run.notify(drawable.mutate(), colorStateList);
            }
        }
        if ((dirtyFlags & 5L) != 0L) {
            ((setCustomTitle.cancel) null).cancel(this.INotificationSideChannel$Default, s2);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ((setCustomTitle.cancel) null).cancel(this.cancelAll, s3);
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        // Counter bookkeeping only; the result is always false.
        int i3 = (sStateB + 6) - 1;
        sStateA = i3 % 128;
        int i4 = i3 % 2;
        int i5 = sStateA & 55;
        int i6 = (sStateA ^ 55) | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sStateB = i7 % 128;
        int i8 = i7 % 2;
        return false;
    }
}
