/*
 * An abstract data-binding base for a layout that exposes three CanIgnoreReturnValue bindings and
 * one writeFixed32 as public final fields, all set once in the constructor.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MapEntryLite extends ViewDataBinding
{
    public final CanIgnoreReturnValue third;
    public final CanIgnoreReturnValue second;
    public final CanIgnoreReturnValue first;
    public final writeFixed32 fixed;
    
    protected MapEntryLite(final Object o, final View view, final CanIgnoreReturnValue first, final CanIgnoreReturnValue second, final CanIgnoreReturnValue third, final writeFixed32 fixed) {
        // The 4 is the local field count handed to ViewDataBinding.
        super(o, view, 4);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fixed = fixed;
    }
}
