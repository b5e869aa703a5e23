/*
 * Abstract data-binding holder that keeps an included light toolbar binding and two text views,
 * set once by the constructor and readable by subclasses.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPermissionBinding extends ViewDataBinding {
	public final LayoutToolbarLightBinding toolbar;
	public final TextView primaryText;
	public final TextView secondaryText;
	
	protected AbstractPermissionBinding(final Object o, final View view, final LayoutToolbarLightBinding toolbar, final TextView primaryText, final TextView secondaryText) {
		// Passes the binding component and root view up, with 1 as ViewDataBinding's local field
		// count.
		super(o, view, 1);
		this.toolbar = toolbar;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}
}
