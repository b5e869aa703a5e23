/*
 * Binds a layout that pairs a view switcher with two item layouts and two images. It also holds an
 * animated GIF view, a search layout, a button and two text views. Subclasses implement
 * setLoading, and the protected loading field is available to them for the value.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class ResultSwitcherBinding extends ViewDataBinding {
    public final SearchLayout medicineSearchLayout;
    public final Button noResultBtnBatch;
    public final TextView messageText;
    public final GifImageView resultTitle;
    public final TextView titleText;
    public final ViewSwitcher viewSwitcher;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ItemLayout firstItemLayout;
    public final ItemLayout secondItemLayout;
    /**
     * Starts false by Java default until a subclass assigns it.
     */
    protected boolean loading;

    protected ResultSwitcherBinding(Object obj, View view, Button button, GifImageView gifImageView, ItemLayout itemLayout, ItemLayout itemLayout2, SearchLayout searchLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ViewSwitcher viewSwitcher) {
        // Only one observable local-field slot is requested here, unlike the two in the other
        // bindings.
        super(obj, view, 1);
        this.noResultBtnBatch = button;
        // Despite its name, resultTitle holds the GIF image view, not a text view.
        this.resultTitle = gifImageView;
        this.firstItemLayout = itemLayout;
        this.secondItemLayout = itemLayout2;
        this.medicineSearchLayout = searchLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.titleText = textView;
        this.messageText = textView2;
        this.viewSwitcher = viewSwitcher;
    }

    /**
     * Abstract entry point for changing the loading state; its effect on the views lives in the
     * implementing subclass.
     */
    public abstract void setLoading(boolean z);
}
