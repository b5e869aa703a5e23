/*
 * Abstract data-binding holder for a detail screen. The constructor receives every view and nested
 * binding already resolved and stores each in a public final field, so callers reach the button,
 * frames, sections, image, texts, toolbar and panel directly without lookups.
 */
package app;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
    public final Button actionButton;
    public final FrameLayout contentFrame;
    public final LinearLayout contentLayout;
    public final FrameLayout secondaryFrame;
    public final DetailSection detailSection;
    public final InfoSection infoSection;
    /**
     * Included layouts arrive as their own bindings rather than as views, so their children are
     * reached through toolbar and panel.
     */
    public final LayoutToolbarLightBinding toolbar;
    public final ImageView imageView;
    public final PanelBinding panel;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected DetailScreenBinding(Object obj, View view, Button actionButton, FrameLayout contentFrame, LinearLayout contentLayout, FrameLayout secondaryFrame, DetailSection detailSection, InfoSection infoSection, LayoutToolbarLightBinding toolbar, ImageView imageView, PanelBinding panel, TextView primaryText, TextView secondaryText) {
        // The 2 is the local observable field count passed to ViewDataBinding, the same count
        // ContentScreenBinding declares.
        super(obj, view, 2);
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.secondaryFrame = secondaryFrame;
        this.detailSection = detailSection;
        this.infoSection = infoSection;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.panel = panel;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
