/*
 * Turns off a ViewGroup's layout-change animations for a while and puts them back later.
 * Suppressing cancels any running transition, saves the real one in a view tag, and installs one
 * shared transition that has no animators. Unsuppressing removes it and uses reflection to clear
 * ViewGroup's private layout-suppressed flag, requesting a layout if the flag was set. It then
 * reinstalls the saved transition. Reflection lookups are cached in static fields and tried once.
 */
package o;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import com.google.android.material.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LayoutTransitionHelper {
    /**
     * Created lazily on first use and shared by every ViewGroup passed in.
     */
    private static LayoutTransition noOpTransition;
    private static Method cancelMethod;
    /**
     * Set after the first attempt even when the lookup fails, so a missing member is not searched
     * for again and its cached field stays null.
     */
    private static boolean methodLookupDone;
    private static Field layoutSuppressedField;
    private static boolean fieldLookupDone;

    public static void suppressLayoutTransition(ViewGroup viewGroup, boolean suppress) {
        if (noOpTransition == null) {
            // Transition without animators that always reports a layout change in progress
            noOpTransition = new LayoutTransition() {
                @Override
                public final boolean isChangingLayout() {
                    return true;
                }
            };
            // Null animators for all five transition types, so installing this transition animates
            // nothing.
            noOpTransition.setAnimator(2, null);
            noOpTransition.setAnimator(0, null);
            noOpTransition.setAnimator(1, null);
            noOpTransition.setAnimator(3, null);
            noOpTransition.setAnimator(4, null);
        }
        LayoutTransition layoutTransition;
        if (suppress) {
            layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null) {
                if (layoutTransition.isRunning()) {
                    // Stops the running animation so it does not continue after the transition is
                    // swapped out.
                    cancelRunningTransition(layoutTransition);
                }
                // Skipping the shared instance stops a second suppress call from overwriting the
                // saved real transition.
                if (layoutTransition != noOpTransition) {
                    viewGroup.setTag(R.id.transition_layout_save, layoutTransition);
                }
            }
            viewGroup.setLayoutTransition(noOpTransition);
            return;
        }
        viewGroup.setLayoutTransition(null);
        // Clear ViewGroup's hidden mLayoutSuppressed flag and request a layout if it was set
        if (!fieldLookupDone) {
            try {
                layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
                layoutSuppressedField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            fieldLookupDone = true;
        }
        Field field = layoutSuppressedField;
        boolean wasSuppressed = false;
        if (field != null) {
            try {
                wasSuppressed = field.getBoolean(viewGroup);
            } catch (IllegalAccessException ignored) {
            }
            if (wasSuppressed) {
                try {
                    layoutSuppressedField.setBoolean(viewGroup, false);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        // A layout is requested only if the flag was actually set; if the field lookup failed,
        // none is requested.
        if (wasSuppressed) {
            viewGroup.requestLayout();
        }
        layoutTransition = (LayoutTransition) viewGroup.getTag(R.id.transition_layout_save);
        if (layoutTransition != null) {
            // The tag is cleared before restoring, so an unsuppress with no matching suppress
            // finds nothing to reinstall.
            viewGroup.setTag(R.id.transition_layout_save, null);
            viewGroup.setLayoutTransition(layoutTransition);
        }
    }

    private static void cancelRunningTransition(LayoutTransition layoutTransition) {
        // Any lookup or invocation failure is swallowed, and the transition is then left running.
        if (!methodLookupDone) {
            try {
                cancelMethod = LayoutTransition.class.getDeclaredMethod("cancel");
                cancelMethod.setAccessible(true);
            } catch (NoSuchMethodException ignored) {
            }
            methodLookupDone = true;
        }
        Method method = cancelMethod;
        if (method != null) {
            try {
                method.invoke(layoutTransition);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        }
    }
}
