package common;

import android.view.View;

/** Binding adapters for plain View attributes that the generated bindings set. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** android:enabled, set from a binding expression. */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
