/*
 * Binds a layout built around a view flipper, with three row layouts, info and search sections, a
 * title and five labels. The static inflate method creates the root from a fixed layout resource
 * through the data-binding library and casts the result to this type. The constructor keeps each
 * child view in a final field. Subclasses implement how the click listener is applied.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import o.JobIntentService;

public abstract class FlipperLayoutBinding extends ViewDataBinding {
    protected View.OnClickListener mOnClickListener;
    public final InfoLayout infoLayout;
    public final RowLayout firstRowLayout;
    public final RowLayout secondRowLayout;
    public final RowLayout thirdRowLayout;
    public final SearchLayout searchLayout;
    public final ViewFlipper viewFlipper;
    public final TextView fifthLabel;
    public final TextView thirdLabel;
    public final TextView secondLabel;
    public final TextView firstLabel;
    public final TextView titleText;
    public final TextView fourthLabel;

    /**
     * Parameters are matched by position. The leading TextView becomes the title, the three
     * RowLayouts fill the first to third rows, and the five TextViews after them fill the first to
     * fifth labels.
     */
    protected FlipperLayoutBinding(Object obj, View view, InfoLayout infoLayout, SearchLayout searchLayout, TextView textView, RowLayout rowLayout, RowLayout rowLayout2, RowLayout rowLayout3, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ViewFlipper viewFlipper) {
        // Reserves two observable local-field slots in the base binding.
        super(obj, view, 2);
        this.infoLayout = infoLayout;
        this.searchLayout = searchLayout;
        this.titleText = textView;
        this.firstRowLayout = rowLayout;
        this.secondRowLayout = rowLayout2;
        this.thirdRowLayout = rowLayout3;
        this.firstLabel = textView2;
        this.secondLabel = textView3;
        this.thirdLabel = textView4;
        this.fourthLabel = textView5;
        this.fifthLabel = textView6;
        this.viewFlipper = viewFlipper;
    }

    // Inflates the layout without attaching it to the parent.
    public static FlipperLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The cast relies on the layout resource producing a binding of this type. Passing false
        // leaves the root detached, so the caller must add it to viewGroup itself. The final
        // argument is the binding component handed to the base inflation.
        return (FlipperLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558478, viewGroup, false, JobIntentService.cancel());
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
