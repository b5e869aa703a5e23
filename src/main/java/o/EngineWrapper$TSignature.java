/*
 * Abstract binding base for a transaction-history detail row. It holds seven views and the
 * MyInfoTransactionHistoryDetails model, which subclasses set through setDetails and bind.
 * getDetails returns that model after stepping two static counters, and it returns or throws by
 * their parity.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoTransactionHistoryDetails;

public abstract class EngineWrapper$TSignature extends ViewDataBinding {
    public final ContainerView containerLayout;
    public final DetailItemView cancelView;
    public final ImageView channel;
    /**
     * Written by the subclass's setDetails and read in its executeBindings and in getDetails.
     */
    protected MyInfoTransactionHistoryDetails details;
    public final TextView labelView;
    public final View imageView;
    public final View dividerView;
    public final DetailItemLayout view;

    private static int sFlagA = 1;
    private static int sFlagB;

    protected EngineWrapper$TSignature(Object obj, View view, ContainerView containerView, View view2, View view3, DetailItemView detailItemView, DetailItemLayout detailItemLayout, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.containerLayout = containerView;
        this.dividerView = view2;
        this.imageView = view3;
        this.cancelView = detailItemView;
        this.view = detailItemLayout;
        this.channel = imageView;
        this.labelView = textView;
    }

    public abstract void setDetails(MyInfoTransactionHistoryDetails myInfoTransactionHistoryDetails);

    public final MyInfoTransactionHistoryDetails getDetails() {
        int i = sFlagB;
        // (a ^ b) + ((a & b) << 1) equals a + b: XOR adds without carries and the shifted AND adds
        // the carries. From sFlagB = 0, i2 is 107, which is odd, so the model is returned.
        int i2 = (i ^ 107) + ((i & 107) << 1);
        sFlagA = i2 % 128;
        MyInfoTransactionHistoryDetails result = this.details;
        // an even counter step fails with a NullPointerException
        if (i2 % 2 == 0) {
            throw null;
        }
        int i3 = sFlagA;
        // From sFlagA = 107, i4 is 158 and sFlagB becomes 30. The next call gets i2 = 137, which
        // is still odd.
        int i4 = (i3 ^ 51) + ((i3 & 51) << 1);
        sFlagB = i4 % 128;
        return result;
    }
}
