/*
 * Holds the views and nested part bindings of one data-bound layout as public final fields, so
 * callers reach each view directly instead of looking it up. Concrete subclasses pass every
 * reference through the protected constructor once, and the fields never change afterward.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final BinderPart binder;
    public final FrameLayout frameLayout;
    public final ChildPart child;
    public final ExtraPart extra;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final GroupPart group;
    public final FilesPart files;
    public final IntentPart intent;
    public final TextView text;

    protected ContentBinding(Object bindingComponent, View root,
                      BinderPart binder, FrameLayout frameLayout,
                      ChildPart child,
                      ExtraPart extra,
                      ImageView imageView,
                      ImageView imageView2,
                      GroupPart group,
                      FilesPart files,
                      IntentPart intent,
                      TextView text) {
        // The third argument tells ViewDataBinding that one local observable field is tracked for
        // this layout.
        super(bindingComponent, root, 1);
        this.binder = binder;
        this.frameLayout = frameLayout;
        this.child = child;
        this.extra = extra;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.group = group;
        this.files = files;
        this.intent = intent;
        this.text = text;
    }
}
