/*
 * Abstract binding base for a row holding a MaterialCheckBox and a TextView, with a
 * MyInfoSubCategory model that subclasses bind through setCategory. The static inflate builds the
 * row from layout_add_sub_with_checkbox_item_v1 through inflateInternal, with the component from
 * JobIntentService.cancel(). A static counter's parity decides whether the row is attached and
 * whether the binding is returned.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import sg.zentanix.core.model.MyInfoSubCategory;

public abstract class EngineWrapper$TKeyAgreement extends ViewDataBinding {
    public final MaterialCheckBox checkBox;
    public final TextView cancelView;
    /**
     * Written by the subclass's setCategory and read in its executeBindings.
     */
    protected MyInfoSubCategory category;

    private static int sFlagA = 1;
    private static int sFlagB;

    protected EngineWrapper$TKeyAgreement(Object obj, View view, MaterialCheckBox materialCheckBox, TextView textView) {
        super(obj, view, 0);
        this.checkBox = materialCheckBox;
        this.cancelView = textView;
    }

    public abstract void setCategory(MyInfoSubCategory myInfoSubCategory);

    public static EngineWrapper$TKeyAgreement inflate(LayoutInflater inflater, ViewGroup container) {
        // (a & b) + (a | b) equals a + b. With sFlagB at 0, i is 109, which is odd, so z is false
        // and the row is not attached.
        int i = (sFlagB & 109) + (sFlagB | 109);
        sFlagA = i % 128;
        // an even counter step attaches the inflated layout to its parent
        boolean z = i % 2 == 0;
        DataBindingComponent component = JobIntentService.cancel();
        int i2 = sFlagB;
        // With sFlagB at 0, i3 is 49, which is odd, so the throw below is skipped and the binding
        // is returned.
        int i3 = (i2 & 49) + (i2 | 49);
        sFlagA = i3 % 128;
        EngineWrapper$TKeyAgreement engineWrapper$TKeyAgreement = (EngineWrapper$TKeyAgreement) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_sub_with_checkbox_item_v1, container, z, component);
        if (i3 % 2 == 0) {
            throw null;
        }
        return engineWrapper$TKeyAgreement;
    }
}
