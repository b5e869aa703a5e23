/*
 * Data binding for a transaction-history row. It fills a header, label, sublabel and display time
 * from a MyInfoTransactionHistory, and applies a single-line setting to the label and sublabel
 * views. Each setter sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * the mask, clears it under the lock, and updates only the views whose inputs changed. Bit 1
 * stands for the transaction, bit 2 for single-line, and bit 4 forces every view to refresh.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoTransactionHistory;

public final class TransactionHistoryBinding extends TransactionHistoryBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Control-flow obfuscation counters; they do not change the bindings.
    private static int sFlowSeed;
    private static int sFlowState;
    /**
     * The field starts with all bits set, and the constructor narrows it to the full-refresh bit
     * 4.
     */
    private long dirtyFlags = -1L;

    static {
        sFlowState = 1;
        sViewsWithIds = new SparseIntArray();
        int state = sFlowState;
        int and = state & 0x25;
        int or = state | 0x25;
        int next = (and ^ or) + ((or & and) << 1);
        sFlowSeed = next % 128;
        int secondViewIndex;
        // With sFlowState starting at 1, and is 1 and or is 37, so next is 36 + 2 = 38. Since 38
        // is even, the else branch runs and registers indexes 5 and 6.
        if ((next % 2 != 0 ? 48 : 86) != 86) {
            sViewsWithIds.put(2131363503, 3);
            secondViewIndex = 97;
        } else {
            sViewsWithIds.put(2131363503, 5);
            secondViewIndex = 6;
        }
        sViewsWithIds.put(2131363289, secondViewIndex);
        int seed = sFlowSeed;
        int xor = seed & ~0x3b | ~seed & 0x3b;
        int carry = (seed & 0x3b) << 1;
        int sum = ((xor | carry) << 1) - (carry ^ xor);
        sFlowState = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) == 1) {
            ((TransactionHistoryBinding) null).baseHashCode();
        }
    }

    public TransactionHistoryBinding(DataBindingComponent component, View view) {
        // mapBindings collects 7 views from the layout, resolving the views that have ids through
        // sViewsWithIds. The private constructor then picks its views out of that array by index.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private TransactionHistoryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ItemLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        containerView.setTag(null);
        headerView.setTag(null);
        labelView.setTag(null);
        sublabelView.setTag(null);
        displayTimeView.setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 4 marks every input as dirty, so the first executeBindings sets all the text
            // views and both single-line flags.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setTransaction(MyInfoTransactionHistory transaction) {
        this.transaction = transaction;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is copied and cleared inside the lock, so a setter that runs during the
            // binding pass sets its bit for the next pass and the change is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MyInfoTransactionHistory transaction = this.transaction;
        boolean singleLine = this.singleLine;
        // Mask 5 joins the transaction bit 1 and the full-refresh bit 4. For example, after only
        // setSingleLine, flags is 2, and 2 & 5 is 0, so the text views are left unchanged.
        long transactionFlags = flags & 5L;
        int headerVisibility = 0;
        String header = null;
        String displayTime;
        String sublabel;
        String label;
        if (transactionFlags != 0L) {
            if (transaction != null) {
                displayTime = transaction.displayTime;
                sublabel = transaction.sublabel;
                label = transaction.label;
                header = transaction.header;
            } else {
                displayTime = null;
                sublabel = null;
                label = null;
            }
            // A null transaction leaves header null, so TextUtils.isEmpty treats it as empty and
            // the header gets hidden.
            boolean empty = TextUtils.isEmpty(header);
            if (transactionFlags != 0L) {
                flags |= empty ? 16L : 8L;
            }
            if (empty) {
                // 8 is View.GONE, so an empty header takes no space in the layout. Otherwise the
                // visibility stays 0, which is View.VISIBLE.
                headerVisibility = 8;
            }
        } else {
            displayTime = null;
            sublabel = null;
            label = null;
        }
        if ((5L & flags) != 0L) {
            ((TextBindings.Setter) null).setText(headerView, header);
            headerView.setVisibility(headerVisibility);
            ((TextBindings.Setter) null).setText(labelView, label);
            ((TextBindings.Setter) null).setText(sublabelView, sublabel);
            ((TextBindings.Setter) null).setText(displayTimeView, displayTime);
        }
        // Mask 6 covers the single-line bit 2 and the full-refresh bit 4, so the single-line flag
        // is reapplied only when it changed or on a full refresh.
        if ((flags & 6L) != 0L) {
            labelView.setSingleLine(singleLine);
            sublabelView.setSingleLine(singleLine);
        }
    }

    @Override
    public final boolean notify(int fieldId, int changeId) {
        int seed = sFlowSeed;
        int masked = seed & 0x2b;
        int next = masked - ~-(-(seed ^ 0x2b | masked)) - 1;
        sFlowState = next % 128;
        int parity = next % 2;
        int state = sFlowState;
        int sum = (state & 0x28) + (state | 0x28);
        int after = (sum & ~0) + (sum | 0xffffffff);
        sFlowSeed = after % 128;
        int branch = after % 2 != 0 ? 0 : 1;
        if (branch != 1) {
            int length = ((Object[]) null).length;
            return false;
        }
        return false;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
