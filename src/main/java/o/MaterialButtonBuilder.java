/*
 * A fluent builder for MaterialButton that holds six optional settings, one of them a
 * BottomSheetDialog. Each setter overwrites its field and returns this, so calls chain in any
 * order, and settings never set stay null. build hands the builder itself to the MaterialButton
 * constructor.
 */
package o;

public final class MaterialButtonBuilder {
    HeightOption height;
    ButtonCheckedOption buttonCheckedListener;
    /**
     * Unlike the other fields this one is private, so package code reads it through dialogOf.
     */
    private BottomSheetDialog dialog;
    CornerRadiusOption cornerRadius;
    DismissOption dismissWithAnimation;
    TouchOutsideOption touchOutside;

    static BottomSheetDialog dialogOf(MaterialButtonBuilder materialButtonBuilder) {
        return materialButtonBuilder.dialog;
    }

    /**
     * Each call creates a new MaterialButton, so one builder can produce several buttons.
     */
    public final MaterialButton build() {
        return new MaterialButton(this, null);
    }

    public final MaterialButtonBuilder setButtonCheckedListener(ButtonCheckedOption buttonCheckedOption) {
        this.buttonCheckedListener = buttonCheckedOption;
        return this;
    }

    public final MaterialButtonBuilder setTouchOutside(TouchOutsideOption touchOutsideOption) {
        this.touchOutside = touchOutsideOption;
        return this;
    }

    public final MaterialButtonBuilder setHeight(HeightOption heightOption) {
        this.height = heightOption;
        return this;
    }

    public final MaterialButtonBuilder setDialog(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
        return this;
    }

    public final MaterialButtonBuilder setCornerRadius(CornerRadiusOption cornerRadiusOption) {
        this.cornerRadius = cornerRadiusOption;
        return this;
    }

    public final MaterialButtonBuilder setDismissWithAnimation(DismissOption dismissOption) {
        this.dismissWithAnimation = dismissOption;
        return this;
    }
}
