/*
 * An @Encodable value object holding six parts copied once from a clearOnCheckedChangeListeners in
 * the package-private constructor. Five parts are read straight from its fields, while the dialog
 * comes from its dialogOf method. All fields are final and each getter returns its stored field
 * unchanged, so the object never changes after construction.
 */
package o;

import com.google.firebase.encoders.annotations.Encodable;

@Encodable
public final class MaterialButton
{
    private final addOnButtonCheckedListener listener;
    private final setDismissWithAnimation animation;
    private final getCornerRadius cornerRadius;
    private final BottomSheetDialog dialog;
    private final setPeekHeight peekHeight;
    private final setCanceledOnTouchOutside canceledOnTouchOutside;
    
    MaterialButton(final clearOnCheckedChangeListeners clearOnCheckedChangeListeners, final getDismissWithAnimation getDismissWithAnimation) {
        this.listener = clearOnCheckedChangeListeners.listener;
        this.animation = clearOnCheckedChangeListeners.animation;
        this.cornerRadius = clearOnCheckedChangeListeners.cornerRadius;
        // Unlike the other parts, the dialog is produced by calling dialogOf with the same source
        // object.
        this.dialog = clearOnCheckedChangeListeners.dialogOf(clearOnCheckedChangeListeners);
        this.peekHeight = clearOnCheckedChangeListeners.peekHeight;
        this.canceledOnTouchOutside = clearOnCheckedChangeListeners.canceledOnTouchOutside;
    }
    
    public final BottomSheetDialog getDialog() {
        return this.dialog;
    }
    
    public final setDismissWithAnimation getAnimation() {
        return this.animation;
    }
    
    public final setCanceledOnTouchOutside getCanceledOnTouchOutside() {
        return this.canceledOnTouchOutside;
    }
    
    public final getCornerRadius getCornerRadius() {
        return this.cornerRadius;
    }
    
    public final addOnButtonCheckedListener getListener() {
        return this.listener;
    }
    
    public final setPeekHeight getPeekHeight() {
        return this.peekHeight;
    }
}
