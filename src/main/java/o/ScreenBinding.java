/*
 * Holds the views of one screen layout for Android data binding: a submit button, a container, a
 * header, three rows, a footer, three icons, a panel, six file items, nine text views and three
 * dividers. The constructor sets each one once. An abstract setter receives the payload bound to
 * the layout. A subclass supplies the view instances and implements that setter.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.AuthTokenPayload;

public abstract class ScreenBinding extends ViewDataBinding {
    /**
     * Kept for subclasses. This class never writes it, so it stays null until a subclass assigns
     * it.
     */
    protected AuthTokenPayload payload;
    /**
     * The six file items are declared here in name order, but the constructor takes them first
     * through sixth.
     */
    public final FileItemView fifthFileItem;
    public final FileItemView firstFileItem;
    public final FileItemView fourthFileItem;
    public final FileItemView secondFileItem;
    public final FileItemView sixthFileItem;
    public final FileItemView thirdFileItem;
    public final HeaderBinding header;
    public final RowBinding tertiaryRow;
    public final ImageView iconCenter;
    public final TextView subtitle;
    public final Button submitButton;
    public final FrameLayout container;
    public final RowBinding listRow;
    public final RowBinding secondaryRow;
    public final FooterBinding footer;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final PanelBinding panel;
    public final LinearLayout contentLayout;
    public final TextView title;
    public final TextView description;
    public final TextView label;
    public final TextView hint;
    public final TextView value;
    public final TextView caption;
    public final TextView note;
    public final TextView status;
    public final View divider;
    public final View divider2;
    public final View divider3;

    /**
     * The parameter order differs from the field order, so callers must pass views by position
     * exactly as listed. Each field is then copied from the parameter of the same name.
     */
    protected ScreenBinding(Object parent, View root,
            Button submitButton, FrameLayout container, HeaderBinding header,
            RowBinding listRow, RowBinding secondaryRow, RowBinding tertiaryRow,
            FooterBinding footer, ImageView iconStart, ImageView iconEnd, ImageView iconCenter,
            PanelBinding panel, LinearLayout contentLayout, FileItemView firstFileItem,
            FileItemView secondFileItem, FileItemView thirdFileItem,
            FileItemView fourthFileItem, FileItemView fifthFileItem,
            FileItemView sixthFileItem, TextView title, TextView subtitle, TextView description,
            TextView label, TextView hint, TextView value, TextView caption, TextView note,
            TextView status, View divider, View divider2, View divider3) {
        // ViewDataBinding takes parent as its binding component and 1 as the number of local
        // observable fields this binding tracks.
        super(parent, root, 1);
        this.submitButton = submitButton;
        this.container = container;
        this.header = header;
        this.listRow = listRow;
        this.secondaryRow = secondaryRow;
        this.tertiaryRow = tertiaryRow;
        this.footer = footer;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconCenter = iconCenter;
        this.panel = panel;
        this.contentLayout = contentLayout;
        this.firstFileItem = firstFileItem;
        this.secondFileItem = secondFileItem;
        this.thirdFileItem = thirdFileItem;
        this.fourthFileItem = fourthFileItem;
        this.fifthFileItem = fifthFileItem;
        this.sixthFileItem = sixthFileItem;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.caption = caption;
        this.note = note;
        this.status = status;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    /**
     * Subclasses implement this to bind the given payload. This class never calls it.
     */
    public abstract void setPayload(AuthTokenPayload authTokenPayload);
}
