/*
 * Declares an abstract data-binding base for a fragment layout that holds a frame layout and a
 * nested SafeEntryContentBinding as final fields, set once by subclasses through the constructor.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSafeEntryBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final SafeEntryContentBinding template;

    protected FragmentSafeEntryBinding(Object bindingComponent, View root, FrameLayout frameLayout, SafeEntryContentBinding template) {
        // The 1 passed to ViewDataBinding registers one observable local field for this binding.
        super(bindingComponent, root, 1);
        try {
            this.frameLayout = frameLayout;
            this.template = template;
        }
        catch(ArrayStoreException arrayStoreException) {
            throw arrayStoreException;
        }
    }
}
