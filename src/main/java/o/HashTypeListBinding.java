/*
 * Abstract data-binding base that holds a layout's content row, hash-type view, linear layout and
 * status bar as public final fields, each assigned once by the protected constructor.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HashTypeListBinding extends ViewDataBinding {
    public final StatusBar statusBar;
    public final ContentRow contentRow;
    public final HashTypeView hashTypeView;
    public final LinearLayout linearLayout;

    protected HashTypeListBinding(Object obj, View view, ContentRow fixedContentRow, HashTypeView hashTypeView, LinearLayout linearLayout, StatusBar statusBar) {
        // Tells ViewDataBinding that two local fields are observed.
        super(obj, view, 2);
        this.contentRow = fixedContentRow;
        this.hashTypeView = hashTypeView;
        this.linearLayout = linearLayout;
        this.statusBar = statusBar;
    }
}
