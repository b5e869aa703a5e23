/*
 * Binds the web_view layout into five slots: a root LinearLayout, a FrameLayout, an included light
 * toolbar binding, a WebView and a CircularProgressIndicator. The static block builds the include
 * and view-id tables that the public constructor hands to mapBindings. A synchronized long of
 * dirty bits connects invalidateAll, onFieldChange and executeBindings: 2 means reapply insets to
 * the frame and 1 means a toolbar field changed. executeBindings clears both bits before running
 * the toolbar's pending bindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

public final class WebViewBinding extends WebViewLayoutBinding {
    // Scrambled counters; they only steer the opaque branches below.
    private static int stateIndex;
    private static int stateFlag;
    /**
     * Kept as a field because executeBindings applies the edge adapter to this frame.
     */
    private final FrameLayout mRoot;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, and is read or written only inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    static {
        stateFlag = 1;
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        int seed = stateFlag;
        int shared = seed & 91;
        int next = (((seed ^ 91) | shared) << 1) - ((seed | 91) & (~shared));
        stateIndex = next % 128;
        String[] layouts;
        int[] indexes;
        // At class load stateFlag is 1, so shared is 1 and next is (91 << 1) - 90 = 92, which is
        // even. The else branch builds a one-entry layouts array and a one-entry indexes array.
        if (next % 2 != 0) {
            layouts = new String[1];
            layouts[1] = "layout_toolbar_light";
            indexes = new int[0];
        } else {
            layouts = new String[]{"layout_toolbar_light"};
            indexes = new int[1];
        }
        // The include lands in binding slot 2, the slot the constructor casts to
        // LayoutToolbarLightBinding.
        indexes[0] = 2;
        int[] layoutIds = new int[1];
        seed = stateIndex;
        // This works out to seed + 24 - 1, so from 92 it gives 115. The next step adds 43 mod 128,
        // giving 30.
        stateFlag = ((((seed | 24) << 1) - (seed ^ 24)) - 1) % 128;
        layoutIds[0] = sg.zentanix.sp.R.layout.layout_toolbar_light;
        seed = stateFlag;
        stateIndex = ((seed ^ 43) + ((seed & 43) << 1)) % 128;
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        seed = stateFlag;
        stateIndex = ((seed & 27) + (seed | 27)) % 128;
        // Keys are view ids and values are slots. The WebView goes to 3 and the loading indicator
        // to 4, matching the constructor casts.
        sViewsWithIds.put(sg.zentanix.sp.R.id.webView, 3);
        sViewsWithIds.put(sg.zentanix.sp.R.id.loadingIndicator, 4);
        seed = stateIndex;
        next = ((seed | 35) << 1) - (seed ^ 35);
        stateFlag = next % 128;
        if (next % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Inflates web_view through the library with the default DataBindingComponent. attachToRoot
     * has its usual LayoutInflater meaning.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, sg.zentanix.sp.R.layout.web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * mapBindings fills a 5-entry array from the tables above. Slot 0 is the root LinearLayout and
     * slot 1 the FrameLayout.
     */
    public WebViewBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CircularProgressIndicator) bindings[4], (LinearLayout) bindings[0], (LayoutToolbarLightBinding) bindings[2], (WebView) bindings[3], (FrameLayout) bindings[1]);
        // Clears the tags on contentLayout and on the slot 1 frame.
        this.contentLayout.setTag(null);
        // Registers the toolbar as a contained binding of this one, so its rebinds run through
        // this binding.
        setContainedBinding(this.appBar);
        this.mRoot = (FrameLayout) bindings[1];
        this.mRoot.setTag(null);
        view.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        // Does the same as invalidateAll, written inline.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set here or in the toolbar. The toolbar is queried
     * outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Forwards owner to the included toolbar as well as the superclass. The counter steps add 27
     * and 65 mod 128.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        int seed = stateIndex;
        stateFlag = (((seed & 28) + (seed | 28)) - 1) % 128;
        super.setLifecycleOwner(owner);
        this.appBar.setLifecycleOwner(owner);
        seed = stateFlag;
        stateIndex = (((seed & 66) + (seed | 66)) - 1) % 128;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int seed = stateFlag;
        int next = ((seed | 35) << 1) - (seed ^ 35);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Local field 0 is the only one handled. Returning false for any other id tells the
        // library nothing needs rebinding.
        if (localFieldId == 0) {
            boolean changed = onChangeToolbarLayout(fieldId);
            seed = stateIndex;
            stateFlag = ((seed & 115) + (seed | 115)) % 128;
            return changed;
        }
        seed = stateFlag;
        stateIndex = ((seed & 101) + (seed | 101)) % 128;
        return false;
    }

    // Flags the included toolbar binding as dirty for field id 0.
    private boolean onChangeToolbarLayout(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Snapshots and clears the bits under the lock. Insets go to mRoot with false, true, true,
     * false only when bit 2 was set. executeBindingsOn then runs the toolbar's pending bindings on
     * every call.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapters.applyInsets(this.mRoot, false, true, true, false);
        }
        executeBindingsOn(this.appBar);
    }
}
