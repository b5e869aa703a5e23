/*
 * Abstract data-binding base for a message page layout: the constructor receives the child views
 * and included bindings that have already been resolved and exposes each as a public final field,
 * so subclasses and callers reach them without lookups.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessagePageBinding extends ViewDataBinding {
    public final Button button;
    /**
     * Parameter and field names differ: defaultOtherPlatform is kept in listener, headerImage and
     * logoImage in imageView1 and imageView2, messageText in textView1, primaryText in textView2
     * and secondaryText in textView3.
     */
    protected MessagePageBinding(Object bindingComponent, View root, Button button,
            PageSection defaultAbout, PageSection defaultOtherPlatform,
            LayoutToolbarLightBinding defaultBackground, ImageView headerImage,
            ImageView logoImage, ScreenContainer main, TextView messageText,
            TextView primaryText, TextView secondaryText, TextView tertiaryText,
            KeysetInfo$KeyInfoOrBuilder keyInfo) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks.
        super(bindingComponent, root, 1);
        this.button = button;
        this.defaultAbout = defaultAbout;
        this.listener = defaultOtherPlatform;
        this.defaultBackground = defaultBackground;
        this.imageView1 = headerImage;
        this.imageView2 = logoImage;
        this.screen = main;
        this.textView1 = messageText;
        this.textView3 = secondaryText;
        this.textView2 = primaryText;
        this.textView4 = tertiaryText;
        this.keyInfo = keyInfo;
    }

    public final PageSection defaultAbout;
    public final KeysetInfo$KeyInfoOrBuilder keyInfo;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final ScreenContainer screen;
    public final TextView textView1;
    public final LayoutToolbarLightBinding defaultBackground;
    public final PageSection listener;
    public final ImageView imageView1;
    public final ImageView imageView2;
}
