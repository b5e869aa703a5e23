/*
 * Copies five fields of a BarcodeFragment into an Android Bundle under fixed string keys and later
 * writes them back into a fragment. The Object-typed save and restore overrides cast their
 * argument and hand it to the typed overloads, which do the work through one static
 * InjectionHelper. Two static counters are recomputed around every call and are shared by all
 * instances of this class. Save and restore must use the same key strings for each field, so a
 * value stored under one key is read back from that key.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import app.BarcodeFragment;

public class MyInfoBarcodeFragment$$StateSaver<T extends BarcodeFragment> extends Injector.Object {
    // Counters whose parity keeps the guarded branches below from ever running.
    private static int sideChannel = 1;
    /**
     * Built once in the static initializer from this class's name and the BUNDLERS map. Nothing in
     * this class adds entries to BUNDLERS, so each field goes through the helper's own put and get
     * methods for booleans and boxed values.
     */
    private static InjectionHelper HELPER;
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
    private static int notifyIndex;

    static {
        HELPER = new InjectionHelper("sg.zentanix.fragment.MyInfoBarcodeFragment$$StateSaver", BUNDLERS);
        notifyIndex = ((sideChannel & 101) + (sideChannel | 101)) % 128;
        if (((sideChannel & 101) + (sideChannel | 101)) % 2 != 0) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    /**
     * The cast is checked against the erased bound BarcodeFragment, so an argument of any other
     * type throws ClassCastException before the typed overload runs.
     */
    @Override
    public void restore(java.lang.Object t, Bundle bundle) {
        notifyIndex = (sideChannel + 87) % 128;
        restore((T) t, bundle);
        sideChannel = (notifyIndex + 13) % 128;
    }

    @Override
    public void save(java.lang.Object t, Bundle bundle) {
        notifyIndex = ((sideChannel & 101) + (sideChannel | 101)) % 128;
        save((T) t, bundle);
        sideChannel = ((notifyIndex & 83) + (notifyIndex | 83)) % 128;
    }

    /**
     * The three primitive flags use putBoolean. The nav bar color and light-theme fields use boxed
     * puts because they are Integer and Boolean fields, and these can hold null.
     */
    public void save(T target, Bundle state) {
        InjectionHelper injectionHelper;
        boolean z;
        notifyIndex = (sideChannel + 121) % 128;
        if ((sideChannel + 121) % 2 != 0) {
            injectionHelper = HELPER;
            z = target.backgroundSet;
            java.lang.Object obj = null;
            obj.hashCode();
        } else {
            injectionHelper = HELPER;
            z = target.backgroundSet;
        }
        injectionHelper.putBoolean(state, "BackgroundSet", z);
        injectionHelper.putBoxedInt(state, "OriginalNavBarColor", target.originalNavBarColor);
        sideChannel = ((notifyIndex & 101) + (101 | notifyIndex)) % 128;
        injectionHelper.putBoxedBoolean(state, "OriginalNavBarLightTheme", target.originalNavBarLightTheme);
        sideChannel = (notifyIndex + 73) % 128;
        if ((notifyIndex + 73) % 2 == 0) {
            injectionHelper.putBoolean(state, "PhotoSet", target.photoSet);
            java.lang.Object obj2 = null;
            obj2.hashCode();
        } else {
            injectionHelper.putBoolean(state, "PhotoSet", target.photoSet);
        }
        injectionHelper.putBoolean(state, "ShowNric", target.showNric);
        sideChannel = ((notifyIndex ^ 39) + ((notifyIndex & 39) << 1)) % 128;
        if (((notifyIndex ^ 39) + ((notifyIndex & 39) << 1)) % 2 == 0) {
            int i = 29 / 0;
        }
    }

    /**
     * Reads the same five keys that save writes and assigns each value straight back to the
     * matching target field. A key string that differs from the one used in save leaves that field
     * unmatched between the two methods.
     */
    public void restore(T target, Bundle state) {
        boolean z;
        notifyIndex = ((sideChannel & 77) + (sideChannel | 77)) % 128;
        if (((sideChannel & 77) + (sideChannel | 77)) % 2 != 0) {
            z = HELPER.getBoolean(state, "BackgroundSet");
            java.lang.Object obj = null;
            obj.hashCode();
        } else {
            z = HELPER.getBoolean(state, "BackgroundSet");
        }
        sideChannel = ((notifyIndex & 113) + (113 | notifyIndex)) % 128;
        target.backgroundSet = z;
        Integer boxedInt = HELPER.getBoxedInt(state, "OriginalNavBarColor");
        sideChannel = ((notifyIndex & 41) + (41 | notifyIndex)) % 128;
        Boolean boxedBoolean;
        if (((notifyIndex & 41) + (41 | notifyIndex)) % 2 == 0) {
            // The Integer read from the bundle is assigned without unboxing, so a null value is
            // stored in the field as null.
            target.originalNavBarColor = boxedInt;
            boxedBoolean = HELPER.getBoxedBoolean(state, "OriginalNavBarLightTheme");
            java.lang.Object obj1 = null;
            obj1.hashCode();
        } else {
            target.originalNavBarColor = boxedInt;
            boxedBoolean = HELPER.getBoxedBoolean(state, "OriginalNavBarLightTheme");
        }
        sideChannel = (notifyIndex + 115) % 128;
        target.originalNavBarLightTheme = boxedBoolean;
        boolean photoSet = HELPER.getBoolean(state, "PhotoSet");
        notifyIndex = (sideChannel + 17) % 128;
        target.photoSet = photoSet;
        boolean showNric = HELPER.getBoolean(state, "ShowNric");
        notifyIndex = (sideChannel + 101) % 128;
        target.showNric = showNric;
        notifyIndex = ((sideChannel & 123) + (sideChannel | 123)) % 128;
        if (((sideChannel & 123) + (sideChannel | 123)) % 2 != 0) {
            java.lang.Object obj2 = null;
            obj2.hashCode();
        }
    }
}
