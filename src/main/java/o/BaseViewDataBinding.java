/*
 * Shared base for data bindings over a root view, declaring zero locally observed fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewDataBinding extends ViewDataBinding {
   protected BaseViewDataBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
