/*
 * Abstract data-binding base for a card row: it keeps references to a spacer, a card, an icon, a
 * linear container and a text label, plus the bound count, item and position. A concrete subclass
 * implements the four setters, which push these values and an outline provider into the views.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.ResourceHubCard;

public abstract class SubtleUtil extends ViewDataBinding {
    public final Space spacer;

    public final MaterialCardView card;

    public final ImageView icon;

    public final LinearLayout container;

    public final TextView label;

    protected int count;

    protected ResourceHubCard.ResourceHubItemObject item;

    protected int position;

    public abstract void setCount(int value);

    public abstract void setItem(ResourceHubCard.ResourceHubItemObject value);

    public abstract void setOutlineProvider(ViewOutlineProvider value);

    public abstract void setPosition(int value);

    protected SubtleUtil(Object obj, View view, Space space, MaterialCardView card, ImageView icon, LinearLayout container, TextView label) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(obj, view, 0);
        this.spacer = space;
        this.card = card;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
