/*
 * Abstract binding base for a category row with one TextView and a MyInfoCategory model, which
 * subclasses bind through setCategory. The static inflate builds it from
 * layout_add_sub_with_checkbox_item without attaching it to the parent. It then returns the
 * binding or throws, depending on a static counter's parity.
 */
package o;

import sg.zentanix.sp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCategory;

public abstract class EngineWrapper extends ViewDataBinding {
    public final TextView cancelView;
    protected MyInfoCategory category;

    private static int sFlagA;
    private static int sFlagB = 1;

    protected EngineWrapper(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.cancelView = textView;
    }

    public abstract void setCategory(MyInfoCategory myInfoCategory);

    public static EngineWrapper inflate(LayoutInflater inflater, ViewGroup container) {
        int i = sFlagA;
        int i2 = (i & 87) + (i | 87);
        sFlagB = i2 % 128;
        int i3 = i2 % 2;
        // Passing false for attachment means the caller must add the root view to the container
        // itself.
        EngineWrapper inflate = (EngineWrapper) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_sub_with_checkbox_item, container, false, JobIntentService.cancel());
        int i4 = sFlagA;
        // (a & b) + (a | b) equals a + b, so from sFlagA = 0, i5 is 93, which is odd, and the
        // binding is returned.
        int i5 = (i4 & 93) + (i4 | 93);
        sFlagB = i5 % 128;
        // an even counter step fails with a NullPointerException
        if (i5 % 2 != 0) {
            return inflate;
        }
        throw null;
    }
}
