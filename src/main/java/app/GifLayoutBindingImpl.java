/*
 * Binds a layout's views into a `GifLayoutBinding`. The public constructor first gathers the views
 * with `mapBindings`, using the id-to-slot table built in the static block. It then hands three of
 * them to the superclass, marks everything dirty and asks for a rebind. `executeBindings` later
 * takes the dirty bits and applies `BindingAdapters.applyToView` to `container`. `mDirtyFlags` is
 * shared between these methods and is read and written only under `synchronized (this)`.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public final class GifLayoutBindingImpl extends GifLayoutBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits; bit 0 means a full rebind is due, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    private static int sCounter = 1;
    private static int sSecondary = 0;
    
    public GifLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // The views are collected in a static helper because a `this(...)` call must come first,
        // so its argument has to be built inside that call.
        this(bindingComponent, view, bindingsFor(bindingComponent, view));
    }
    
    private static Object[] bindingsFor(final DataBindingComponent bindingComponent, final View view) {
        // Fills a seven-slot array from the view tree, putting each view whose id is in
        // `sViewsWithIds` at its mapped slot; a null `sIncludes` means no included layouts are
        // expanded.
        return mapBindings(bindingComponent, view, 7, GifLayoutBindingImpl.sIncludes, GifLayoutBindingImpl.sViewsWithIds);
    }
    
    private GifLayoutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 0 holds the root, cast to `ContentLayout`; slots 5 and 6 hold the `GifImageView`
        // and the `TextView`.
        super(bindingComponent, view, (GifImageView)bindings[5], (ContentLayout)bindings[0], (TextView)bindings[6]);
        container.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the binding can later be
        // looked up from that view.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Setting bit 0 before `requestRebind` makes the first `executeBindings` pass apply
            // the adapter.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    static {
        // Maps view resource ids to slots in the bindings array; a view whose id is missing from
        // this table is not captured.
        sViewsWithIds = new SparseIntArray();
        final int secondary = GifLayoutBindingImpl.sSecondary;
        final int low = secondary & 0xD;
        final int high = secondary ^ 0xD | low;
        final int sum = (low & high) + (high | low);
        GifLayoutBindingImpl.sCounter = sum % 128;
        final int sumParity = sum % 2;
        GifLayoutBindingImpl.sViewsWithIds.put(2131362513, 1);
        GifLayoutBindingImpl.sViewsWithIds.put(2131362526, 2);
        final int counter = GifLayoutBindingImpl.sCounter;
        final int flipped = counter ^ 0x69;
        final int doubled = ((counter & 0x69 | flipped) << 1) - flipped;
        GifLayoutBindingImpl.sSecondary = doubled % 128;
        if ((doubled % 2 != 0 ? 0 : 1) != 0) {
            GifLayoutBindingImpl.sViewsWithIds.put(2131362527, 3);
            GifLayoutBindingImpl.sViewsWithIds.put(2131362464, 4);
        }
        else {
            GifLayoutBindingImpl.sViewsWithIds.put(2131362527, 3);
            GifLayoutBindingImpl.sViewsWithIds.put(2131362464, 5);
        }
        GifLayoutBindingImpl.sViewsWithIds.put(2131362452, 5);
        final int current = GifLayoutBindingImpl.sSecondary;
        final int xored = current ^ 0xB;
        final int carry = (current & 0xB) << 1;
        final int added = (xored ^ carry) + ((carry & xored) << 1);
        GifLayoutBindingImpl.sCounter = added % 128;
        if ((added % 2 == 0 ? 52 : 25) != 52) {
            GifLayoutBindingImpl.sViewsWithIds.put(2131363353, 6);
        }
        else {
            GifLayoutBindingImpl.sViewsWithIds.put(2131363353, 6);
            try {
                final int length = ((Object[])null).length;
            }
            catch (final Throwable t) {
                throw t;
            }
        }
        final int incremented = GifLayoutBindingImpl.sCounter + 14 - 1;
        GifLayoutBindingImpl.sSecondary = incremented % 128;
        final int incrementedParity = incremented % 2;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit still set counts as pending work.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 1 rather than OR-ing in, so a later `executeBindings` always
            // runs the full update.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        final int secondary = GifLayoutBindingImpl.sSecondary;
        final int either = secondary | 0x51;
        final int shifted = either << 1;
        final int negated = -(~(secondary & 0x51) & either);
        final int mixed = ((shifted | negated) << 1) - (negated ^ shifted);
        GifLayoutBindingImpl.sCounter = mixed % 128;
        final int mixedParity = mixed % 2;
        final int counter = GifLayoutBindingImpl.sCounter;
        final int raised = counter + 110;
        final int lowered = ~raised + ((raised & ~0) << 1);
        GifLayoutBindingImpl.sSecondary = lowered % 128;
        if ((lowered % 2 != 0 ? 0 : 1) != 0) {
            return false;
        }
        // Reached only on an odd value: always throws a NullPointerException.
        ((GifLayoutBindingImpl)null).superHashCode();
        return false;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so an `invalidateAll` during
            // the update leaves a fresh bit for the next pass; the view work itself runs outside
            // the lock.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            BindingAdapters.applyToView(container, false, true, false, false);
        }
    }
}
