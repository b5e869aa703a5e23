/*
 * Data-binding base for a self-check list header or footer row. It holds four text views and
 * declares one setter for the bound header item, which a concrete binding implements.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem;

public abstract class SafeEntryHeaderBinding extends ViewDataBinding {
    public final TextView actionView;
    public final TextView extraView;
    protected SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter header;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The text views map in order to title, subtitle, action and extra, and all four share one
     * type, so a wrong order still compiles.
     */
    protected SafeEntryHeaderBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The 0 is the number of local observable fields passed to ViewDataBinding.
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = textView3;
        this.extraView = textView4;
    }

    public abstract void setHeader(SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter safeEntrySelfCheckHeaderFooter);
}
