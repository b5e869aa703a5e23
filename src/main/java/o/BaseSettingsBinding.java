/*
 * Abstract data-binding base for a settings screen. It holds the views a concrete binding resolves
 * from its layout (toolbar include, tabs, submit and cancel buttons, actions view) and the enabled
 * and title values that subclasses store through the abstract setters.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final ActionsView mActions;
    protected boolean mEnabled;
    public final TextView mCancelButton;
    protected String mTitle;
    public final TextView mSubmitButton;
    public final TabLayout mTabs;
    public final LayoutToolbarLightBinding mTopBar;

    /**
     * Passes 1 as the number of observable local fields, so a subclass's notify only ever receives
     * field index 0.
     */
    protected BaseSettingsBinding(Object obj, View view, LayoutToolbarLightBinding topBar, TabLayout tabLayout, TextView textView, TextView textView2, ActionsView frameLayout) {
        super(obj, view, 1);
        this.mTopBar = topBar;
        this.mTabs = tabLayout;
        this.mSubmitButton = textView;
        this.mCancelButton = textView2;
        this.mActions = frameLayout;
    }

    public abstract void setEnabled(boolean z);

    public abstract void setTitle(String str);
}
