/*
 * Holds typed references to the child views of a data-bound layout. The layout has suggestion,
 * search, row, info and detail sections, an action button, a content frame, and title, subtitle,
 * detail and footer text. The constructor stores each child view once in a final field. Subclasses
 * decide how the click listener is applied.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {
    protected View.OnClickListener mOnClickListener;
    public final SuggestionLayout suggestionView;
    public final Button actionButton;
    public final RowLayout rowLayout;
    public final SearchLayout searchLayout;
    public final TextView footerText;
    public final InfoLayout infoLayout;
    public final DetailLayout detailLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout contentFrame;
    public final TextView detailText;
    public final SuggestionLayout secondSuggestionView;

    /**
     * Arguments are matched by position and arrive in a different order from the field
     * declarations. suggestionLayout fills suggestionView and suggestionLayout2 fills
     * secondSuggestionView. The four trailing TextViews fill title, subtitle, detail and footer in
     * that order.
     */
    protected ContentFrameBinding(Object obj, View view, Button button, SuggestionLayout suggestionLayout, FrameLayout frameLayout, InfoLayout infoLayout, SearchLayout searchLayout, SuggestionLayout suggestionLayout2, RowLayout rowLayout, DetailLayout detailLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Asks the base binding to track two observable local-field slots.
        super(obj, view, 2);
        this.actionButton = button;
        this.suggestionView = suggestionLayout;
        this.infoLayout = infoLayout;
        this.searchLayout = searchLayout;
        this.rowLayout = rowLayout;
        this.detailLayout = detailLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentFrame = frameLayout;
        this.detailText = textView3;
        this.footerText = textView4;
        this.secondSuggestionView = suggestionLayout2;
    }

    /**
     * Abstract, so each concrete subclass decides how the listener reaches the views;
     * mOnClickListener is the protected field it can keep it in.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);
}
