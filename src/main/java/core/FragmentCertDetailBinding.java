/*
 * Binds two button texts and the container layout that holds the buttons. Each setter stores its
 * text, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later applies only the
 * parts whose bits are set, so several setter calls collapse into one pass. Bit 0x1 marks the
 * first text, 0x2 the second, and 0x4 a full refresh that also sets a flag on both buttons. The
 * notify override only updates static counters.
 */
package core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class FragmentCertDetailBinding extends FragmentCertDetailBindingBase
{
    private static int getCredentials;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static int getAuthToken = 1;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    
    public FragmentCertDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, FragmentCertDetailBinding.sIncludes, FragmentCertDetailBinding.sViewsWithIds));
    }
    
    private FragmentCertDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 0 is the container layout and slots 1 and 2 are the two buttons; this order must
        // match the indices mapBindings filled.
        super(bindingComponent, view, (Button)array[1], (Button)array[2], (LinearLayout)array[0]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.buttonLayout.setTag(null);
        // Stores this binding on the root view under a resource-id key, so the binding can be
        // looked up from the view later.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 0x4 requests the first full pass, which applies both texts and the button flags.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
    public final void setFirstButtonText(final String firstButtonText) {
        this.firstButtonText = firstButtonText;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }
    
    @Override
    public final void setSecondButtonText(final String secondButtonText) {
        this.secondButtonText = secondButtonText;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long n;
        synchronized (this) {
            // Reads and clears the flags together under the lock. A setter that runs during this
            // pass then leaves its bit for the next pass, so the bit is not lost.
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String firstButtonText = this.firstButtonText;
        final String secondButtonText = this.secondButtonText;
        // 0x5 matches the first-text bit or the full-refresh bit. For example, flags of 0x4 after
        // invalidateAll pass all three checks, while 0x2 from setSecondButtonText passes only the
        // last one.
        if ((n & 0x5L) != 0x0L) {
            ((TextBindingAdapter.Binding)null).bindText(this.firstButton, firstButtonText);
        }
        if ((n & 0x4L) != 0x0L) {
            FlagBindingAdapter.setFlag(this.firstButton, true);
            FlagBindingAdapter.setFlag(this.secondButton, true);
        }
        if ((n & 0x6L) != 0x0L) {
            ((TextBindingAdapter.Binding)null).bindText(this.secondButton, secondButtonText);
        }
    }
    
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        // Counter bookkeeping; an even result divides by zero
        final int getAuthToken = FragmentCertDetailBinding.getAuthToken;
        final int first = ((getAuthToken | 0x3F) << 1) - (getAuthToken ^ 0x3F);
        FragmentCertDetailBinding.getCredentials = first % 128;
        final int getCredentials = FragmentCertDetailBinding.getCredentials;
        final int second = (getCredentials & 0x15) + (getCredentials | 0x15);
        FragmentCertDetailBinding.getAuthToken = second % 128;
        if (second % 2 == 0) {
            final int quotient = 55 / 0;
            return false;
        }
        return false;
    }
}
