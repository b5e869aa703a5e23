/*
 * Data-binding base that keeps a layout's icon image and label text views as final public fields.
 * The 0 passed to the superclass means it tracks no observable fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    protected IconLabelBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.icon = imageView;
        this.label = textView;
    }
}
