/*
 * Declares an abstract data-binding class that exposes three text views and a protected title
 * item, and leaves setTitleItem to a concrete subclass.
 */
package core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.NdiCertDetailTitleItem;

public abstract class ActivityCertDetailBinding extends ViewDataBinding
{
    public final TextView textView1;
    protected NdiCertDetailTitleItem titleItem;
    public final TextView textView2;
    public final TextView textView3;
    
    /**
     * Passes 0 as the count of locally observed fields to ViewDataBinding, so this binding tracks
     * no observable fields of its own.
     */
    protected ActivityCertDetailBinding(final Object o, final View view, final TextView textView1, final TextView textView2, final TextView textView3) {
        super(o, view, 0);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    
    public abstract void setTitleItem(final NdiCertDetailTitleItem p0);
}
