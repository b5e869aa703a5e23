/*
 * Abstract data binding for a transaction history row. It holds a container layout and five
 * TextViews, plus the transaction and enabled flag that subclasses store through the two abstract
 * setters.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoTransactionHistory;

public abstract class TransactionHistoryItemBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final ContainerLayout containerLayout;
    /**
     * Written by subclass implementations of setTransaction and read when bindings execute.
     */
    protected MyInfoTransactionHistory transaction;
    public final TextView fourthTextView;
    /**
     * Written by subclass implementations of setEnabledState.
     */
    protected boolean enabledState;
    public final TextView thirdTextView;
    public final TextView fifthTextView;

    public abstract void setEnabledState(boolean enabledState);

    public abstract void setTransaction(MyInfoTransactionHistory transaction);

    protected TransactionHistoryItemBinding(Object bindingComponent, View view, ContainerLayout containerLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView) {
        // The 0 tells ViewDataBinding that this binding has no observable fields to track.
        super(bindingComponent, view, 0);
        this.containerLayout = containerLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }
}
