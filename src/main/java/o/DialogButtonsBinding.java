/*
 * Data binding that exposes a dialog layout's cancel and OK text views as final fields, set once
 * when the binding is constructed.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding { public final TextView cancel; public final TextView okButton;

	protected DialogButtonsBinding(Object obj, View view, TextView cancelButton, TextView okButton) {
		// The 0 tells the base binding that no observable local fields are tracked.
		super(obj, view, 0);
		this.cancel = cancelButton;
		this.okButton = okButton;
	}
}
