/*
 * Declares the two-button card binding: fields for the negative and positive buttons and their
 * container, plus the two label variables whose setters the implementation provides.
 */
package sg.zentanix.sgid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCardDualButtonsBinding extends ViewDataBinding {

    public final Button btnNegative;

    public final Button btnPositive;

    public final LinearLayout llButtons;

    protected String mNegativeButtonText;

    protected String mPositiveButtonText;

    protected LayoutCardDualButtonsBinding(Object o, View root, Button btnNegative, Button btnPositive, LinearLayout llButtons) {
        // The 0 means this binding tracks no observable local fields.
        super(o, root, 0);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.llButtons = llButtons;
    }

    public abstract void setNegativeButtonText(String negativeButtonText);

    public abstract void setPositiveButtonText(String positiveButtonText);
}
