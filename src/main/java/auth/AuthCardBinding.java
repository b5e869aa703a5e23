/*
 * Binds a layout whose root container holds a title TextView and two included layouts, a light
 * toolbar and an authentication card, each with its own binding. A long of dirty bits records
 * pending work: bit 1 for a toolbar change, bit 2 for an auth card change and bit 4 for the full
 * bind. The constructor resolves the views, then INotificationSideChannel$Stub sets bit 4 and
 * forwards to both includes. notify sets bits as the includes change, asInterface reports whether
 * anything is pending, and cancelAll clears the bits and applies edge flags only on the full-bind
 * pass.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class AuthCardBinding extends AuthCardBindingBase {
    private static final ViewDataBinding.cancel INCLUDES;
    private static final SparseIntArray VIEWS;
    private static int sCounter;
    private static int sVersion;
    private final RootContainerView mRootLayout;
    private long mDirtyFlags;

    public AuthCardBinding(DataBindingComponent context, View rootView) {
        // The call yields six slots; the private constructor reads slot 0 as the root, 1 as the
        // title, 4 as the auth card and 5 as the toolbar.
        this(context, rootView, cancel(context, rootView, 6, INCLUDES, VIEWS));
    }

    private AuthCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LayoutToolbarLightBinding) bindings[5], (LayoutNdiAuthenticationCardBinding) bindings[4], (TextView) bindings[1]);
        // Starts with every bit set; the call at the end of the constructor replaces this with 4.
        this.mDirtyFlags = -1;
        cancel(this.mToolbar);
        cancel(this.mAuthCard);
        this.mRootLayout = (RootContainerView) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        INotificationSideChannel$Stub();
    }

    @Override
    public void INotificationSideChannel$Stub() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending toolbar or auth card bit is dropped and only
            // the full-bind bit remains.
            this.mDirtyFlags = 4;
        }
        this.mAuthCard.INotificationSideChannel$Stub();
        this.mToolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own bits
        // are zero.
        if (this.mAuthCard.asInterface()) {
            return true;
        }
        if (this.mToolbar.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public void INotificationSideChannel(BindingLifecycleOwner lifecycleOwner) {
        super.INotificationSideChannel(lifecycleOwner);
        this.mAuthCard.INotificationSideChannel(lifecycleOwner);
        this.mToolbar.INotificationSideChannel(lifecycleOwner);
    }

    @Override
    public boolean notify(int localFieldId, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 from either include marks this binding dirty; other fields, and
                // any localFieldId above 1, return false.
                return onToolbarChange(fieldId);
            case 1:
                return onAuthCardChange(fieldId);
            default:
                return changed;
        }
    }

    private boolean onToolbarChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onAuthCardChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a bit that notify sets after the snapshot
            // stays in mDirtyFlags for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Edge flags are set only when bit 4 is present; a pass with only bit 1 or 2 goes straight
        // to the includes.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.setEdgeFlags(this.mRootLayout, false, true, false, false);
            ViewBindingAdapters.setEdgeFlags(this.mTitle, true, false, false, false);
        }
        INotificationSideChannel(this.mAuthCard);
        INotificationSideChannel(this.mToolbar);
    }

    static {
        sVersion = 1;
        INCLUDES = new ViewDataBinding.cancel(6);
        // With sVersion 1, i is 64 and even, so the first branch runs and layouts becomes
        // {layout_ndi_authentication_card, layout_toolbar_light}, in the same order as the layout
        // ids and slots 4 and 5.
        int i = sVersion + 63;
        sCounter = i % 128;
        String[] layouts = null;
        int layoutIndex = 0;
        if (i % 2 == 0) {
            String[] shortLayouts = new String[2];
            shortLayouts[0] = "layout_ndi_authentication_card";
            layoutIndex = 1;
            layouts = shortLayouts;
        } else {
            layouts = new String[3];
            layouts[1] = "layout_ndi_authentication_card";
        }
        layouts[layoutIndex] = "layout_toolbar_light";
        sCounter = (sVersion + 121) % 128;
        INCLUDES.INotificationSideChannel[0] = layouts;
        INCLUDES.notify[0] = new int[]{4, 5};
        INCLUDES.cancel[0] = new int[]{R.layout.layout_ndi_authentication_card, R.layout.layout_toolbar_light};
        VIEWS = new SparseIntArray();
        SparseIntArray sparseIntArray = VIEWS;
        sCounter = (sVersion + 23) % 128;
        // The content container and title ids map to slots 2 and 3 of the six-slot array.
        sparseIntArray.put(R.id.contentContainer, 2);
        sVersion = (sCounter + 85) % 128;
        VIEWS.put(R.id.title, 3);
        sCounter = (sVersion + 87) % 128;
    }
}
