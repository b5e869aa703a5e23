/*
 * Binds a permissions explainer screen that embeds a light toolbar and two copies of a
 * subheader-with-body section. Static tables tell mapBindings which array slot receives each
 * included binding and each id-located view, and the constructor hands those bindings to the
 * superclass and links them as children. Dirty bits in mDirtyFlags, guarded by this object's lock,
 * record what changed, and executeBindings consumes them before cascading into the three children.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends PermissionsExplainerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final ScreenContainer container;
    private long mDirtyFlags = -1L;

    static {
        // Ten slots in total; layouts[i] lists layouts included under the view in slot i and
        // indexes[i] the slots their bindings take, so the toolbar lands in 7 and the sections in
        // 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.layouts[0] = new String[]{"layout_toolbar_light"};
        INCLUDES.indexes[0] = new int[]{7};
        INCLUDES.layoutIds[0] = new int[]{2131558665};
        INCLUDES.layouts[2] = new String[]{"layout_explainer_subheader_with_body", "layout_explainer_subheader_with_body"};
        INCLUDES.indexes[2] = new int[]{5, 6};
        INCLUDES.layoutIds[2] = new int[]{2131558581, 2131558581};
        VIEW_IDS = new SparseIntArray();
        // Views reachable only by id are placed in slots 3, 4, 8 and 9; none of them is read by
        // this class.
        SparseIntArray sparseIntArray = VIEW_IDS;
        sparseIntArray.put(2131362513, 3);
        sparseIntArray.put(2131362526, 4);
        sparseIntArray.put(sg.zentanix.sp.R.id.tvTitle, 8);
        sparseIntArray.put(2131363234, 9);
    }

    public ToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        // The count must match INCLUDES, since the constructor indexes the returned array up to
        // slot 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    private ToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LayoutToolbarLightBinding) objArr[7], (TextSection) objArr[6], (TextSection) objArr[5]);
        // Registering each child as contained lets this binding drive its rebinding instead of the
        // child scheduling its own.
        setContainedBinding(this.toolbar);
        ((FrameLayout) objArr[0]).setTag(null);
        this.container = (ScreenContainer) objArr[1];
        this.container.setTag(null);
        ((ContainerLayout) objArr[2]).setTag(null);
        setContainedBinding(this.phoneCallsSection);
        setContainedBinding(this.mediaSection);
        view.setTag(2131362324, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 requests the one-time static text bindings
            this.mDirtyFlags = 8L;
        }
        // Children are invalidated too so that the next executeBindings pass rebinds them
        // completely.
        this.mediaSection.invalidateAll();
        this.phoneCallsSection.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mediaSection.hasPendingBindings()) {
            return true;
        }
        if (this.phoneCallsSection.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mediaSection.setLifecycleOwner(lifecycleOwner);
        this.phoneCallsSection.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean notify(int i, int i2) {
        if (i == 0) {
            return onFirstFieldChange(i2);
        }
        if (i == 1) {
            return onSecondFieldChange(i2);
        }
        if (i == 2) {
            return onThirdFieldChange(i2);
        }
        return false;
    }

    // A field id of 0 means that all properties of the observed field changed
    private boolean onFirstFieldChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondFieldChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdFieldChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 8, so texts and insets are applied after construction or a
        // full invalidation; a later change leaving flags at 2 skips this block and only runs the
        // children.
        if ((j & 8L) != 0L) {
            ViewBindingAdapters.applyInsets(this.container, true, true, false, false);
            TextSection textSection = this.phoneCallsSection;
            mRoot.getResources();
            textSection.setSubheader("Phone calls");
            TextSection textSection2 = this.phoneCallsSection;
            mRoot.getResources();
            textSection2.setBody("Allow us to identify your device’s unique IMEI number to prevent unauthorised access\n\nThese will only be used to ensure your account is secure. Singpass app will not access, read or store any of your personal files.");
            TextSection textSection3 = this.mediaSection;
            mRoot.getResources();
            textSection3.setSubheader("Photos, media and files");
            TextSection textSection4 = this.mediaSection;
            mRoot.getResources();
            textSection4.setBody("Allow us to save an identifier that will help us troubleshoot issues faster if needed");
        }
        // Children run after their subheader and body values were set above, so those values reach
        // their views in this same pass.
        executeBindingsOn(this.mediaSection);
        executeBindingsOn(this.phoneCallsSection);
        executeBindingsOn(this.toolbar);
    }
}
