/*
 * Saves and restores four boolean flags of an auth view through the Android-State library's
 * InjectionHelper. Saving nests the incoming parent Parcelable in a Bundle and writes the flags
 * under fixed keys; restoring reads the same keys back through the view's setters and returns the
 * nested parent state. The Object overloads cast their argument and delegate to the typed
 * overloads. Every method also updates the shared static counters seed and slot, so calls on any
 * instance change the same two values.
 */
package sg.zentanix.core.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import widget.auth;

public class PinEntryEditText$$StateSaver<T extends auth> extends Injector.View {
    // Counters that only steer the branch checks in this class; the throwing branches are never taken.
    private static int seed;
    /**
     * This map is handed to the helper and, in this class, never filled, so no custom bundlers are
     * registered for it.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    private static int slot;
    /**
     * The single helper used by every save and restore call, created once in the static block
     * under this class's name.
     */
    private static InjectionHelper HELPER;

    static {

        try {
            slot = 1;
            BUNDLERS = new HashMap<>();

            HELPER = new InjectionHelper("sg.zentanix.core.view.PinEntryEditText$$StateSaver", BUNDLERS);

            // seed is still 0 here, so next is 63 and slot becomes 63; each counter update takes a
            // non-negative sum modulo 128, which keeps both counters in 0..127.
            int next = seed + 63;
            slot = next % 128;
            if (next % 2 == 0) {
                Object objn = null;
                objn.hashCode();
            }

            next = seed + 43;
            slot = next % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public Parcelable save(Object target, Parcelable state) {
        try {
            int next = seed + 37;
            slot = next % 128;
            Parcelable result;
            if (next % 2 != 0) {
                auth obj = (auth) target;
                result = save((T) obj, state);
            } else {
                auth obj = (auth) target;
                result = save((T) obj, state);
                int fault = 61 / 0;
            }

            next = slot + 67;
            seed = next % 128;
            if (next % 2 != 0) {
                Object[] objn = null;
                int length = objn.length;
            }
            return result;
        } catch (Exception e) {

            throw e;
        }
    }

    /**
     * putParent runs first so the parent state travels inside the returned Bundle, and the typed
     * restore recovers it with getParent.
     */
    public Parcelable save(T target, Parcelable state) {
        InjectionHelper helper;
        Bundle bundle;
        try {

            int next = slot + 41;
            seed = next % 128;
            helper = HELPER;
            bundle = helper.putParent(state);

            next = seed + 31;
            slot = next % 128;
            // These four key strings must match those read in restore exactly, or a flag is not
            // carried across.
            helper.putBoolean(bundle, "DeleteAction", target.deleteAction);
            boolean idle;
            idle = target.idle;

            next = slot + 65;
            seed = next % 128;
            helper.putBoolean(bundle, "Idle", idle);
            helper.putBoolean(bundle, "InErrorState", target.inErrorState);

            next = seed + 79;
            slot = next % 128;
            if (next % 2 != 0) {
                helper.putBoolean(bundle, "Prefilled", target.prefilled);
            } else {
                helper.putBoolean(bundle, "Prefilled", target.prefilled);
                Object objn = null;
                objn.hashCode();
            }

            next = seed + 59;
            slot = next % 128;
        } catch (Exception e) {

            throw e;
        }
        return bundle;
    }

    @Override
    public Parcelable restore(Object obj, Parcelable state) {
        try {
            int next = seed + 99;
            slot = next % 128;
            auth target = (auth) obj;
            Parcelable result = restore((T) target, state);

            next = slot + 63;
            seed = next % 128;
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The state must be the Bundle built by save; any other Parcelable fails the cast to Bundle.
     */
    public Parcelable restore(T target, Parcelable state) {
        InjectionHelper helper;
        Bundle bundle;
        Parcelable parent;
        try {
            int next = slot + 83;
            seed = next % 128;

            if (next % 2 == 0) {
                bundle = (Bundle) state;
                helper = HELPER;
            } else {
                bundle = (Bundle) state;
                helper = HELPER;
                Object objn = null;
                objn.hashCode();
            }

            next = seed + 47;
            slot = next % 128;
            // Each flag is applied through its setter rather than by writing the field directly.
            target.setDeleteAction(helper.getBoolean(bundle, "DeleteAction"));
            boolean idle = helper.getBoolean(bundle, "Idle");

            next = slot + 71;
            seed = next % 128;
            if (next % 2 != 0) {
                target.setIdle(idle);
                target.setInErrorState(helper.getBoolean(bundle, "InErrorState"));
                Object objn = null;
                objn.hashCode();
            } else {
                target.setIdle(idle);
                target.setInErrorState(helper.getBoolean(bundle, "InErrorState"));
            }

            next = seed + 11;
            slot = next % 128;
            target.setPrefilled(helper.getBoolean(bundle, "Prefilled"));

            next = slot + 71;
            seed = next % 128;
            if (next % 2 == 0) {
                // The parent state nested by putParent is returned so the caller can pass it on.
                parent = helper.getParent(bundle);
            } else {
                parent = helper.getParent(bundle);
                Object objn = null;
                objn.hashCode();
            }

        } catch (Exception e) {
            throw e;
        }
        return parent;
    }
}
