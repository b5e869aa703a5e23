/*
 * Holds the views of one card layout for data binding: a material card, four section bindings,
 * four text lines and a view switcher, plus a click listener that a subclass applies through
 * setClickListener.
 */
package o;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final MaterialCardView card;
    public final CipherSection cipher;
    public final FixedSection fixedView;
    public final ImageSection image;
    public final ContentSection content;
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView thirdLine;
    public final TextView fourthLine;
    public final ViewSwitcher switcher;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Image precedes fixed in this argument list, unlike the field order, so callers must follow
     * the signature.
     */
    protected CardItemBinding(Object obj, View view, MaterialCardView materialCardView, CipherSection cipherSection, ImageSection imageSection, FixedSection fixedSection, ContentSection contentSection, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewSwitcher viewSwitcher) {
        // The third argument tells ViewDataBinding how many observable local fields the binding
        // tracks, here two.
        super(obj, view, 2);
        this.card = materialCardView;
        this.cipher = cipherSection;
        this.image = imageSection;
        this.fixedView = fixedSection;
        this.content = contentSection;
        this.firstLine = textView;
        this.secondLine = textView2;
        this.thirdLine = textView3;
        this.fourthLine = textView4;
        this.switcher = viewSwitcher;
    }
}
