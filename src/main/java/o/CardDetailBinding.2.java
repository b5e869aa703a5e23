/*
 * Binds a MyInfoCardDetail to one TextView, drawing its value as underlined HTML and applying a
 * fixed text color. Setters and invalidation set bits in dirtyFlags under this object's lock and
 * request a rebind; executeBindings later takes those bits and clears them. Bit 0x1 marks a
 * changed detail, and bit 0x2 marks a full refresh, which is set at construction and by
 * invalidateAll. Either bit refreshes the text, but only bit 0x2 reapplies the color.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public final class CardDetailBinding extends BaseCardDetailBinding {
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIndices;
    private static int invocationIndex = 1;
    private static int lastIndex = 0;

    public CardDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings is asked for two views: index 0 is the root FrameLayout and index 1 is the
        // TextView handed to the base class as valueText.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) includedLayouts, (SparseIntArray) sparseIndices));
    }

    private CardDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (TextView) array[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) array[0]).setTag((Object) null);
        this.valueText.setTag((Object) null);
        view.setTag(2131362324, (Object) this);
        synchronized (this) {
            // Only bit 0x2 is pending after construction, so the first bind applies the color and
            // also the text, because the text mask 3 includes bit 0x2.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setDetail(final MyInfoCardDetail detail) {
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setDetail that arrives during
            // binding sets a fresh bit, so its change is bound on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MyInfoCardDetail detail = this.detail;
        // For example, flags 0x1 after setDetail give n = 1, so the text refreshes but the color
        // is skipped, while flags 0x2 give n = 2 and refresh both.
        final long n = 3L & dirtyFlags;
        String s = null;
        if (n != 0L) {
            if (detail != null) {
                s = detail.value;
            }
            this.valueText.getResources();
            // With a null detail or a null value, String.format renders the text as "<u>null</u>".
            s = String.format("<u>%s</u>", s);
        }
        if (n != 0L) {
            HtmlBindings.setHtml(this.valueText, s);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            final TextView valueText = this.valueText;
            int n2;
            // Context.getColor(int) exists from API 23, and older devices fall back to
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= 23) {
                n2 = valueText.getContext().getColor(2131099948);
            }
            else {
                n2 = valueText.getResources().getColor(2131099948);
            }
            ColorBindings.setTextColor(valueText, n2);
        }
    }

    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        // Both static counters stay within 0 to 127. For example, invocationIndex 1 gives next 94,
        // so result is false and lastIndex is 94. Then following is 217, which is odd, so there is
        // no throw and invocationIndex becomes 89.
        final int next = invocationIndex + 93;
        lastIndex = next % 128;
        final boolean result = next % 2 != 0;
        final int following = lastIndex + 123;
        invocationIndex = following % 128;
        if (following % 2 == 0) {
            // Dereferences null on purpose, so this always throws a NullPointerException.
            ((CardDetailBinding) null).superHashCode();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        sparseIndices = null;
        includedLayouts = null;
    }
}
