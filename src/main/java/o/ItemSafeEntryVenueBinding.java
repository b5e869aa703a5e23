/*
 * Abstract data-binding base for one venue row: it keeps the row's data object and final
 * references to the inflated views, which the constructor assigns once. setItem is left to
 * subclasses.
 */
package o;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem;

public abstract class ItemSafeEntryVenueBinding extends ViewDataBinding {
    /**
     * Row data for this binding; protected so a subclass can store and read it when it binds.
     */
    protected SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject mItem;
    public final LinearLayout linearLayout;
    public final TextView textView2;
    public final TextView textView3;
    public final ImageButton imageButton;
    public final IncludedView includedView;
    public final IncludedBlockView includedBlockView;
    public final TextView textView;
    public final ImageView imageView;

    public abstract void setItem(SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject safeEntrySelfCheckDBObject);

    /**
     * Passes 0 as the local field count to ViewDataBinding, so no observable fields are tracked
     * here. Parameters arrive in a different order from the field declarations.
     */
    protected ItemSafeEntryVenueBinding(Object obj, View view, IncludedView includedView, ImageButton imageButton, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, IncludedBlockView includedBlockView) {
        super(obj, view, 0);
        this.includedView = includedView;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.includedBlockView = includedBlockView;
    }
}
