/*
 * Exposes an OnBackPressedDispatcher on top of what LifecycleHost provides.
 */
package o;

import androidx.activity.OnBackPressedDispatcher;

public interface BackDispatcherOwner extends LifecycleHost {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
