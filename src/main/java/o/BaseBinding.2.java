/*
 * Abstract data-binding base that exposes one included layout binding; the constant 1 passed to
 * ViewDataBinding is its count of local field observers.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public final IncludedLayoutBinding includedLayout;

    protected BaseBinding(Object obj, View view, IncludedLayoutBinding includedLayout) {
        super(obj, view, 1);
        try {
            this.includedLayout = includedLayout;
        } catch (Exception e) {
            throw e;
        }
    }
}
