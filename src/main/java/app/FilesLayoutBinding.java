/*
 * Declares a data-binding base class that keeps the root view plus two `FilesSection` parts and
 * one `LifecycleSection` part, all handed in by a subclass.
 */
package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FilesLayoutBinding extends ViewDataBinding
{
    public final FilesSection files;
    public final FilesSection otherFiles;
    public final LifecycleSection lifecycle;
    
    /**
     * Passes 0 to the base as the count of observable fields, so this binding watches no local
     * fields.
     */
    protected FilesLayoutBinding(final Object bindingComponent, final View view, final FilesSection files, final FilesSection otherFiles, final LifecycleSection lifecycle) {
        super(bindingComponent, view, 0);
        this.files = files;
        this.otherFiles = otherFiles;
        this.lifecycle = lifecycle;
    }
}
