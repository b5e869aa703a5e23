/*
 * Data-binding base class holding the list content, label and video views of its layout, with zero
 * observable local fields passed to ViewDataBinding.
 */
package auth;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public final ListContent primary;
    public final View label;
    public final VideoView video;
    
    protected ListBinding(Object obj, View view, ListContent content,
                          View view1, VideoView videoView) {
        super(obj, view, 0);
        this.primary = content;
        this.label = view1;
        this.video = videoView;
    }
}
