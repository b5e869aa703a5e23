/*
 * Declares the data binding for a photo card: an image view, a card layout, label and value text
 * views, and the MyInfoPhotoCardDetail they display. getDetail returns the held detail after
 * stepping the two static counters, and setDetail is left to the concrete binding.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoPhotoCardDetail;

public abstract class PhotoCardItemBinding extends ViewDataBinding {
    public final ContainerLayout cardLayout;
    protected MyInfoPhotoCardDetail detail;
    public final TextView labelView;
    public final ImageView photoView;
    public final TextView valueView;

    private static int sCounterA = 0;
    private static int sCounterB = 1;
    
    /**
     * The 0 passed to super means no observable fields are tracked; the views are stored in the
     * order the subclass maps them.
     */
    protected PhotoCardItemBinding(Object obj, View view, ImageView imageView, ContainerLayout assistRequestLayout, TextView textView, TextView textView2) {
        super(obj, view, 0);
        try {
            this.photoView = imageView;
            this.cardLayout = assistRequestLayout;
            this.labelView = textView;
            this.valueView = textView2;
        } catch (Exception e) {
            throw e;
        }
    }

    public final MyInfoPhotoCardDetail getDetail() {
        try {
            int i = sCounterB;
            // The expression equals i + 71; with sCounterB at 1 it is 72, which is even, so z is
            // true and the detail is returned.
            int i2 = ((i ^ 72) + ((i & 72) << 1)) - 1;
            sCounterA = i2 % 128;
            boolean z = (i2 % 2 == 0 ? '>' : (char) 23) != 23;
            MyInfoPhotoCardDetail myInfoPhotoCardDetail = this.detail;
            if (!z) {
                // Throws ArithmeticException for an odd counter value.
                int i3 = 83 / 0;
            }
            return myInfoPhotoCardDetail;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    public abstract void setDetail(MyInfoPhotoCardDetail myInfoPhotoCardDetail);
}
