/*
 * Abstract data-binding base for a message layout that pairs an animated GifImageView with a
 * content layout and a text view, all exposed as public final fields.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class GifMessageBinding extends ViewDataBinding {
    public final GifImageView gifView;
    public final ContentLayout layout;
    public final TextView text;

    protected GifMessageBinding(Object bindingComponent, View root, GifImageView gifView, ContentLayout layout, TextView text) {
        // The count of 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.gifView = gifView;
        this.layout = layout;
        this.text = text;
    }
}
