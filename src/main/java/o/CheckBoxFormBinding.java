/*
 * Declares an abstract data-binding base for a form layout with a title, a content row, a footer,
 * three material checkboxes, a status bar and five text views. Its protected constructor stores
 * each view it is given in a public final field, so callers reach the views directly. Three
 * strings are kept in protected fields and are set through abstract setters that a subclass
 * implements.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxFormBinding extends ViewDataBinding {
    public final ContentRow contentRow;
    public final StatusBar statusBar;
    public final MaterialCheckBox firstCheckBox;
    public final TitleView titleView;
    public final FooterBar footerBar;
    protected String firstText;
    public final MaterialCheckBox thirdCheckBox;
    public final TextView firstTextView;
    public final MaterialCheckBox secondCheckBox;
    public final TextView fifthTextView;
    protected String secondText;
    public final TextView thirdTextView;
    public final TextView secondTextView;
    public final TextView fourthTextView;
    protected String thirdText;

    /**
     * Each setter matches a protected field of the same name. The declarations leave to the
     * subclass how the value reaches the views.
     */
    public abstract void setFirstText(String str);

    public abstract void setSecondText(String str);

    public abstract void setThirdText(String str);

    protected CheckBoxFormBinding(Object obj, View view, TitleView titleView, ContentRow fixedContentRow, FooterBar footerBar, MaterialCheckBox materialCheckBox, MaterialCheckBox materialCheckBox2, MaterialCheckBox materialCheckBox3, StatusBar statusBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // The 2 passed to ViewDataBinding is the number of local fields this binding observes for
        // changes.
        super(obj, view, 2);
        this.titleView = titleView;
        // The fixedContentRow parameter is stored in contentRow. The parameters come in a
        // different order from the field declarations, so a caller must pass the views in the
        // order this signature lists them.
        this.contentRow = fixedContentRow;
        this.footerBar = footerBar;
        this.firstCheckBox = materialCheckBox;
        this.secondCheckBox = materialCheckBox2;
        this.thirdCheckBox = materialCheckBox3;
        this.statusBar = statusBar;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.fifthTextView = textView5;
    }
}
