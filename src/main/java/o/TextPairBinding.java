/*
 * Abstract binding that holds two text views, plus an enabled flag and a text value that
 * subclasses store and bind. It passes zero observed fields to ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding
{
    public final TextView firstText;
    public final TextView secondText;
    protected boolean enabled;
    protected String textValue;
    
    protected TextPairBinding(final Object o, final View view, final TextView firstText, final TextView secondText) {
        super(o, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    
    public abstract void setSecondText(final String p0);
    
    public abstract void onRebind();
}
