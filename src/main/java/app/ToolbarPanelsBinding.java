/*
 * An abstract binding that holds one toolbar and three panel bindings as public fields, each
 * assigned once by the constructor for subclasses to use.
 */
package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarPanelsBinding extends ViewDataBinding {
    public final PrimaryPanelBinding primaryPanel;
    public final LayoutToolbarLightBinding toolbar;
    public final SecondaryPanelBinding secondaryPanel;
    public final TertiaryPanelBinding tertiaryPanel;

    protected ToolbarPanelsBinding(Object bindingComponent, View view, PrimaryPanelBinding primaryPanel, LayoutToolbarLightBinding toolbar, SecondaryPanelBinding secondaryPanel, TertiaryPanelBinding tertiaryPanel) {
        // The 1 is the number of local observable fields the base class tracks for this binding.
        super(bindingComponent, view, 1);
        this.primaryPanel = primaryPanel;
        this.toolbar = toolbar;
        this.secondaryPanel = secondaryPanel;
        this.tertiaryPanel = tertiaryPanel;
    }
}
