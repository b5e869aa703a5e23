/*
 * Abstract data-binding base for a card status layout, exposing a content layout, a card body and
 * an included GIF message binding.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardStatusBinding extends ViewDataBinding {
    public final ContentLayout screen;
    public final CardBody body;
    public final GifMessageBinding authenticate;

    protected CardStatusBinding(Object bindingComponent, View root, ContentLayout screen, CardBody body, GifMessageBinding authenticate) {
        // The 2 is ViewDataBinding's local field count, which sizes its table of observed fields.
        super(bindingComponent, root, 2);
        this.screen = screen;
        this.body = body;
        this.authenticate = authenticate;
    }
}
