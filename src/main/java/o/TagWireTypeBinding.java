/*
 * Base binding for a layout with a header, body and footer, three image views, an action
 * container, six buttons and a three-row table with thirteen labels. All of these are public final
 * fields assigned once by the constructor. The two Boolean variables enabled and selected are
 * protected and are left to subclasses through the abstract setters.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TagWireTypeBinding extends ViewDataBinding {
    /**
     * Starts as null until a subclass assigns it.
     */
    protected Boolean enabled;
    public final ContentLayout bodyView;
    public final ButtonLayout buttonFive;
    public final ButtonLayout buttonFour;
    public final ButtonLayout buttonSix;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final ContainerLayout headerView;
    public final FooterLayout footerView;
    public final ImageView iconView;
    public final TextView label1;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final ButtonLayout primaryButton;
    public final TableRow rowOne;
    public final TableRow rowThree;
    public final TableRow rowTwo;
    public final ButtonLayout secondaryButton;
    protected Boolean selected;
    public final ContainerLayout actionView;
    public final FrameLayout rootLayout;
    public final TableLayout tableLayout;
    public final ButtonLayout tertiaryButton;

    /**
     * Arguments map to fields by position, not by name. button1 to button6 become primaryButton,
     * secondaryButton, tertiaryButton, buttonFour, buttonFive and buttonSix, and the three image
     * views become iconView, avatarView and badgeView in that order. Same-typed arguments cannot
     * be told apart by the compiler, so callers must keep this exact order.
     */
    protected TagWireTypeBinding(Object obj, View view, ContainerLayout headerLayout, FrameLayout frameLayout, ContentLayout content, FooterLayout footer, ImageView imageView, ImageView imageView2, ImageView imageView3, ContainerLayout actionLayout, ButtonLayout button1, ButtonLayout button2, ButtonLayout button3, ButtonLayout button4, ButtonLayout button5, ButtonLayout button6, TableLayout tableLayout, TableRow tableRow, TableRow tableRow2, TableRow tableRow3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        // 2 tells ViewDataBinding how many local observable fields this binding tracks.
        super(obj, view, 2);
        this.headerView = headerLayout;
        this.rootLayout = frameLayout;
        this.bodyView = content;
        this.footerView = footer;
        this.iconView = imageView;
        this.avatarView = imageView2;
        this.badgeView = imageView3;
        this.actionView = actionLayout;
        this.primaryButton = button1;
        this.secondaryButton = button2;
        this.tertiaryButton = button3;
        this.buttonFour = button4;
        this.buttonFive = button5;
        this.buttonSix = button6;
        this.tableLayout = tableLayout;
        this.rowOne = tableRow;
        this.rowTwo = tableRow2;
        this.rowThree = tableRow3;
        // textView to textView13 fill label1 to label13 by number, even though the fields are
        // declared out of numeric order.
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
        this.label7 = textView7;
        this.label8 = textView8;
        this.label9 = textView9;
        this.label10 = textView10;
        this.label11 = textView11;
        this.label12 = textView12;
        this.label13 = textView13;
    }

    public abstract void setEnabled(Boolean bool);

    /**
     * Like setEnabled, this accepts null because the parameter is a boxed Boolean.
     */
    public abstract void setSelected(Boolean bool);
}
