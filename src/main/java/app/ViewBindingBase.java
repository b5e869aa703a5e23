/*
 * Abstract data-binding base that keeps public final references to the parts of one layout: a
 * content layout, nine row layouts, a toolbar binding, panel, section, tile and banner layouts,
 * and ten text bindings. Subclasses supply every reference through the single constructor, which
 * stores each one as given, and they must implement setFlag.
 */
package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    /**
     * Not assigned in this class, so it stays false until a subclass sets it.
     */
    protected boolean mFlag;
    public final ContentLayout mContentBinding;
    public final RowLayout mListener1;
    public final RowLayout mListener2;
    public final RowLayout mListener3;
    public final RowLayout mListener4;
    public final RowLayout mListener5;
    public final RowLayout mListener6;
    public final RowLayout mListener7;
    public final RowLayout mListener8;
    public final RowLayout mListener9;
    public final ToolbarBinding mHolder;
    public final PanelLayout mLifecycle;
    public final SectionLayout mSession;
    public final TextBinding mText1;
    public final TextBinding mText2;
    public final TextBinding mText3;
    public final TextBinding mText4;
    public final TextBinding mText5;
    public final TextBinding mText6;
    public final TextBinding mText7;
    public final TextBinding mText8;
    public final TextBinding mText9;
    public final TileLayout mVersion;
    public final BannerLayout mExponent;
    public final TextBinding mText10;

    /**
     * No argument is checked, and a null reference is stored as it is.
     */
    protected ViewBindingBase(Object obj, View view, ContentLayout contentBinding, RowLayout listener1, RowLayout listener2, RowLayout listener3, RowLayout listener4, RowLayout listener5, RowLayout listener6, RowLayout listener7, RowLayout listener8, RowLayout listener9, ToolbarBinding holder, PanelLayout lifecycle, SectionLayout session, TextBinding text1, TextBinding text2, TextBinding text3, TextBinding text4, TextBinding text5, TextBinding text6, TextBinding text7, TextBinding text8, TextBinding text9, TileLayout version, BannerLayout exponent, TextBinding text10) {
        // 13 is ViewDataBinding's local field count, the number of observable slots this binding
        // reserves.
        super(obj, view, 13);
        this.mContentBinding = contentBinding;
        this.mListener1 = listener1;
        this.mListener2 = listener2;
        this.mListener3 = listener3;
        this.mListener4 = listener4;
        this.mListener5 = listener5;
        this.mListener6 = listener6;
        this.mListener7 = listener7;
        this.mListener8 = listener8;
        this.mListener9 = listener9;
        this.mHolder = holder;
        this.mLifecycle = lifecycle;
        this.mSession = session;
        this.mText1 = text1;
        this.mText2 = text2;
        this.mText3 = text3;
        this.mText4 = text4;
        this.mText5 = text5;
        this.mText6 = text6;
        this.mText7 = text7;
        this.mText8 = text8;
        this.mText9 = text9;
        this.mVersion = version;
        this.mExponent = exponent;
        this.mText10 = text10;
    }

    /**
     * Abstract, so each concrete binding decides how the boolean is stored and applied to its
     * views.
     */
    public abstract void setFlag(boolean z);
}
