package sg.zentanix.sgnotify.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutInboxCtaButtonBinding extends ViewDataBinding {
    
    public final MaterialButton btnAction;

    protected LayoutInboxCtaButtonBinding(Object component, View view, MaterialButton action) {
        super(component, view, 0);
        
        this.btnAction = action;
    }

}
