/*
 * Gives item bindings a shared public header view, fixed at construction, on top of the data
 * binding base class.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding
{
    public final HeaderView headerView;
    
    protected AbstractItemBinding(final Object bindingComponent, final View view, final HeaderView headerView) {
        // The 0 tells the base class this binding observes no fields.
        super(bindingComponent, view, 0);
        try {
            this.headerView = headerView;
        }
        catch (UnsupportedOperationException ex) {
            throw ex;
        }
    }
}
