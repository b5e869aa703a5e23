/*
 * Saves and restores one boolean of the target, its dismissCampaign_6 field, under the bundle key
 * "ShowingMasked", after letting the parent saver handle inherited state first. The Object and
 * getTreeDepth overloads cast their argument to T and pass it to the typed save or restore. A
 * single static InjectionHelper, built once in the static block, does the bundle writes and reads.
 * Every method steps the shared static counters slot and cursor, each held below 128.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import o.getTreeDepth;
import o.withEnumVerifier;

public class MyInfoCategoryFragment$$StateSaver<T extends withEnumVerifier> extends BaseAuthenticatedFragment$$StateSaver {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int slot = 1;
    /**
     * Bundler map handed to the helper; this class never puts an entry in it, so only the
     * primitive put and get calls are used.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    private static int cursor;
    private static InjectionHelper HELPER;

    static {
        BUNDLERS = new HashMap<>();
        // The helper is keyed by this saver's class name and keeps a reference to BUNDLERS.
        InjectionHelper helper = new InjectionHelper("sg.zentanix.fragment.MyInfoCategoryFragment$$StateSaver", BUNDLERS);
        // Worked example: slot starts at 1, so i is 82, cursor becomes 82, and because 82 is even
        // the else branch is taken.
        int i = slot + 81;
        cursor = i % 128;
        if (i % 2 != 0) {
            HELPER = helper;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            HELPER = helper;
        }
        // With slot still 1, i2 is 18 and cursor becomes 18.
        int i2 = slot + 17;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void restore(Object object, Bundle bundle) {
        int i = cursor + 33;
        slot = i % 128;
        if (i % 2 == 0) {
            restore((T) object, bundle);
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        restore((T) object, bundle);
    }

    @Override
    public void restore(getTreeDepth depth, Bundle bundle) {
        int i = slot + 103;
        cursor = i % 128;
        if (i % 2 != 0) {
            restore((T) depth, bundle);
            int i2 = 77 / 0;
            return;
        }
        restore((T) depth, bundle);
    }

    @Override
    public void save(Object object, Bundle bundle) {
        int i = cursor + 53;
        slot = i % 128;
        int i2 = i % 2;
        save((T) object, bundle);
        int i3 = cursor + 35;
        slot = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void save(getTreeDepth depth, Bundle bundle) {
        int i = cursor + 7;
        slot = i % 128;
        int i2 = i % 2;
        save((T) depth, bundle);
        int i3 = slot + 37;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    /**
     * Order matters: the parent writes its state first, then this class adds its one flag.
     */
    public void save(T verifier, Bundle bundle) {
        int i = cursor + 59;
        slot = i % 128;
        boolean showingMasked;
        if (i % 2 != 0) {
            super.save(verifier, bundle);
            showingMasked = verifier.dismissCampaign_6;
        } else {
            super.save(verifier, bundle);
            showingMasked = verifier.dismissCampaign_6;
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = slot + 1;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            // This key must match the one read in restore, or the flag is lost.
            HELPER.putBoolean(bundle, "ShowingMasked", showingMasked);
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            HELPER.putBoolean(bundle, "ShowingMasked", showingMasked);
        }
        int i3 = slot + 79;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    /**
     * Mirrors save: parent state is restored first, then the flag is assigned back to the field.
     */
    public void restore(T verifier, Bundle bundle) {
        int i = cursor + 89;
        slot = i % 128;
        if (i % 2 == 0) {
            super.restore(verifier, bundle);
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            super.restore(verifier, bundle);
        }
        verifier.dismissCampaign_6 = HELPER.getBoolean(bundle, "ShowingMasked");
        int i2 = cursor + 55;
        slot = i2 % 128;
        int i3 = i2 % 2;
    }
}
