/*
 * Binds a header layout's title and subtitle strings to two text views, and hides the title view
 * when its title is empty. Setters store the value, mark a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits and updates only the views they cover. Bit 1 is
 * the title, bit 2 the subtitle, and bit 4, set by the constructor and invalidateAll, covers both.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class HeaderBinding extends BaseHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private static int counterA = 0;
    private static int counterB = 1;
    
    static {
        sIncludes = null;
        counterB = 1;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not listed
        // here; the constructor reads them as the root and the two text views.
        sViewsWithIds = new SparseIntArray();
        int a = counterB;
        a = (a & 0x4f) + (a | 0x4f);
        counterA = a % 128;
        int remainder = a % 2;
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.header, 4);
        a = counterA;
        a = ((a | 0x17) << 1) - (a ^ 0x17);
        counterB = a % 128;
        remainder = a % 2;
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        
        
        a = counterA + 28 - 1;
        counterB = a % 128;
        remainder = a % 2;
    }
    
    public HeaderBinding(final DataBindingComponent component, final View view) {
        // Seven slots cover the highest index used, 6.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    
    private HeaderBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // Slot 3 is the back button and slot 6 the title container, per sViewsWithIds; slots 1 and
        // 2 become titleView and subtitleView.
        super(component, view, (ImageButton)array[3], (LinearLayout)array[6], (TextView)array[1], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        ((FrameLayout)array[0]).setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        view.setTag(2131362324, (Object)this);
        synchronized (this) {
            // Setting bit 4 before requestRebind makes the first pass update both views.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing it in is enough, since bit 4 falls inside both masks
            // that executeBindings checks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    @Override
    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter called during binding
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        final String subtitle;
        subtitle = this.subtitle;
        final long dirtyFlags2 = dirtyFlags & 0x5L;
        int visibility = 0;
        boolean b = false;
        if (dirtyFlags2 != 0L) {
            // For example, setTitle with an empty string sets bit 1, so this yields true and
            // visibility becomes 8 (gone); any non-empty title leaves it at 0 (visible).
            b = TextUtils.isEmpty((CharSequence)title);
            if (dirtyFlags2 != 0L) {
                if (b) {
                    // Bits 0x10 and 0x8 only change the local copy and fall outside masks 0x5 and
                    // 0x6, so they do not affect which views are updated.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (b) {
                visibility = 8;
            }
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            this.titleView.setVisibility(visibility);
            ((ViewAdapters.TextBindingAdapter) null).setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ((ViewAdapters.TextBindingAdapter) null).setText(this.subtitleView, subtitle);
        }
    }
    
    // Always false: counterB is odd once the class is initialized.
    @Override
    public final boolean onFieldChange(final int n, final int n2) {
        int a = counterB;
        a = (a & 0x35) + (a | 0x35);
        counterA = a % 128;
        return (a % 2 != 0 ? 44 : 17) == 44;
    }
}
