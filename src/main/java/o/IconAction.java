/*
 * A HostController built from a Context whose four setters each pass their argument straight to
 * the HostController implementation.
 */
package o;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;

public final class IconAction extends HostController {
    public IconAction(Context context) {
        super(context);
    }

    /**
     * Owner, back-press dispatcher, back-press flag and store are all handled by HostController,
     * and none of these overrides adds any behavior.
     */
    @Override
    public final void setOwner(HostOwner owner) {
        super.setOwner(owner);
    }

    @Override
    public final void setOnBackPressedDispatcher(OnBackPressedDispatcher onBackPressedDispatcher) {
        super.setOnBackPressedDispatcher(onBackPressedDispatcher);
    }

    @Override
    public final void setBackPressEnabled(boolean z) {
        super.setBackPressEnabled(z);
    }

    @Override
    public final void setStore(StateStore store) {
        super.setStore(store);
    }
}
