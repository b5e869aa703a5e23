/*
 * Abstract data-binding base for a check-list row that holds an image view and title and subtitle
 * text views. It also holds enabled and status-text variables, which concrete subclasses are meant
 * to set through the two abstract setters.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSafeEntryCheckBinding extends ViewDataBinding {
    /**
     * Protected so subclass setters can store the values; they default to false and null until a
     * setter assigns them.
     */
    protected boolean enabled;
    public final ImageView imageView;
    protected String statusText;
    public final TextView subtitleView;
    public final TextView titleView;

    protected ItemSafeEntryCheckBinding(Object bindingComponent, View root, ImageView imageView, TextView titleView, TextView subtitleView) {
        // The 0 passed here registers no observable local fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        try {
            this.imageView = imageView;
            this.titleView = titleView;
            this.subtitleView = subtitleView;
        }
        catch(ArrayStoreException arrayStoreException) {
            throw arrayStoreException;
        }
        catch(NumberFormatException numberFormatException) {
            throw numberFormatException;
        }
        catch(NullPointerException nullPointerException) {
            throw nullPointerException;
        }
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setStatusText(String statusText);
}
