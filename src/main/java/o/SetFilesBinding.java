/*
 * Abstract data-binding base for a layout holding four FileEntry views, exposed as the final
 * fields first through fourth.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SetFilesBinding extends ViewDataBinding {
    public final FileEntry first;
    public final FileEntry fourth;
    public final FileEntry second;
    public final FileEntry third;

    protected SetFilesBinding(Object obj, View view, FileEntry setfiles, FileEntry setfiles2, FileEntry setfiles3, FileEntry setfiles4) {
        // The 0 is the count of locally observed fields, so this binding watches no observable
        // fields of its own.
        super(obj, view, 0);
        this.first = setfiles;
        this.second = setfiles2;
        this.third = setfiles3;
        this.fourth = setfiles4;
    }
}
