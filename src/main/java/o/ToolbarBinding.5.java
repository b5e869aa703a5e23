/*
 * Data-binding base for a layout with an AppBarLayout and a MaterialToolbar held as public final
 * fields. The zero passed to ViewDataBinding means it tracks no observable local fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;

    protected ToolbarBinding(Object obj, View view, AppBarLayout appBarLayout, MaterialToolbar materialToolbar) {
        super(obj, view, 0);
        this.appBar = appBarLayout;
        this.toolbar = materialToolbar;
    }
}
