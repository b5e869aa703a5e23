/*
 * Saves one boolean field of a fragment into a Bundle under the key "SelectionChanged" and reads
 * it back, after letting the base saver handle its own fields. The Object and getTreeDepth
 * overloads cast the target to T and forward to the typed save or restore, which call the helper.
 * Every method also rewrites two shared static counters, dismissState and restartState, which stay
 * in 0..127 and whose parity some methods test.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import o.getTreeDepth;
import o.isValidForField;

/**
 * T is the target type whose clearPrivateUserAttributes_6 field is read on save and written on
 * restore.
 */
public class MyInfoShowHideCategoryFragment$$StateSaver<T extends isValidForField> extends BaseAuthenticatedFragment$$StateSaver {
    // Rolling counters updated on every call; certain parities deliberately dereference null.
    private static int dismissState = 1;
    private static int restartState;
    private static final InjectionHelper HELPER;
    private static final HashMap<String, Bundler<?>> BUNDLERS;

    static {
        // BUNDLERS is created inline and handed to the helper; nothing in this class adds entries
        // to it.
        HELPER = new InjectionHelper("sg.zentanix.fragment.MyInfoShowHideCategoryFragment$$StateSaver", BUNDLERS = new HashMap());
        int i = MyInfoShowHideCategoryFragment$$StateSaver.dismissState;
        // (a|b)<<1 minus (a^b) equals a+b, so with dismissState 1 this is (1+25)%128 = 26.
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = (((i | 0x19) << 1) - (i ^ 0x19)) % 128;
        int i2 = MyInfoShowHideCategoryFragment$$StateSaver.dismissState;
        // (a&b)+(a|b) also equals a+b, so this overwrites the previous line with (1+81)%128 = 82.
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = ((i2 & 0x51) + (i2 | 0x51)) % 128;
    }

    @Override
    public void restore(final Object target, final Bundle bundle) {
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = (((MyInfoShowHideCategoryFragment$$StateSaver.dismissState | 0x1d) << 1) - (MyInfoShowHideCategoryFragment$$StateSaver.dismissState ^ 0x1d)) % 128;
        // The cast to T picks the typed overload over the getTreeDepth one; a target that is not a
        // T fails the cast with ClassCastException.
        this.restore((T)target, bundle);
        final int dismissState = MyInfoShowHideCategoryFragment$$StateSaver.dismissState;
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = ((dismissState ^ 0x77) + ((dismissState & 0x77) << 1)) % 128;
    }

    @Override
    public void restore(final getTreeDepth depth, final Bundle bundle) {
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = ((MyInfoShowHideCategoryFragment$$StateSaver.dismissState & 0x77) + (MyInfoShowHideCategoryFragment$$StateSaver.dismissState | 0x77)) % 128;
        this.restore((T)depth, bundle);
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = (MyInfoShowHideCategoryFragment$$StateSaver.dismissState + 37) % 128;
    }

    @Override
    public void save(final Object target, final Bundle bundle) {
        MyInfoShowHideCategoryFragment$$StateSaver.dismissState = (((MyInfoShowHideCategoryFragment$$StateSaver.restartState | 0xb) << 1) - (MyInfoShowHideCategoryFragment$$StateSaver.restartState ^ 0xb)) % 128;
        this.save((T)target, bundle);
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = (((MyInfoShowHideCategoryFragment$$StateSaver.dismissState | 0x3d) << 1) - (MyInfoShowHideCategoryFragment$$StateSaver.dismissState ^ 0x3d)) % 128;
    }

    @Override
    public void save(final getTreeDepth depth, final Bundle bundle) {
        // (a^b)+((a&b)<<1) is a third form of a+b, here restartState+21.
        MyInfoShowHideCategoryFragment$$StateSaver.dismissState = ((MyInfoShowHideCategoryFragment$$StateSaver.restartState ^ 0x15) + ((MyInfoShowHideCategoryFragment$$StateSaver.restartState & 0x15) << 1)) % 128;
        this.save((T)depth, bundle);
        MyInfoShowHideCategoryFragment$$StateSaver.dismissState = ((MyInfoShowHideCategoryFragment$$StateSaver.restartState & 0x67) + (MyInfoShowHideCategoryFragment$$StateSaver.restartState | 0x67)) % 128;
        if (MyInfoShowHideCategoryFragment$$StateSaver.dismissState % 2 != 0) {
            return;
        }
        final int[] array = null;
        array.hashCode();
    }

    public void save(final T target, final Bundle bundle) {
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = ((MyInfoShowHideCategoryFragment$$StateSaver.dismissState & 0x4d) + (MyInfoShowHideCategoryFragment$$StateSaver.dismissState | 0x4d)) % 128;
        // The base saver writes its fields before this one, and restore calls the base class first
        // in the same order.
        super.save(target, bundle);
        final InjectionHelper helper = MyInfoShowHideCategoryFragment$$StateSaver.HELPER;
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = ((MyInfoShowHideCategoryFragment$$StateSaver.dismissState & 0x61) + (MyInfoShowHideCategoryFragment$$StateSaver.dismissState | 0x61)) % 128;
        final boolean selectionChanged = target.clearPrivateUserAttributes_6;
        // The key must match the one read in restore.
        helper.putBoolean(bundle, "SelectionChanged", selectionChanged);
        MyInfoShowHideCategoryFragment$$StateSaver.dismissState = ((MyInfoShowHideCategoryFragment$$StateSaver.restartState & 0x64) + (MyInfoShowHideCategoryFragment$$StateSaver.restartState | 0x64) - 1) % 128;
        if (MyInfoShowHideCategoryFragment$$StateSaver.dismissState % 2 == 0) {
            ((int[])null).hashCode();
        }
    }

    public void restore(final T target, final Bundle bundle) {
        // This sets dismissState to restartState+53 mod 128 before the base restore runs.
        MyInfoShowHideCategoryFragment$$StateSaver.dismissState = (MyInfoShowHideCategoryFragment$$StateSaver.restartState + 53) % 128;
        super.restore(target, bundle);
        final boolean selectionChanged = MyInfoShowHideCategoryFragment$$StateSaver.HELPER.getBoolean(bundle, "SelectionChanged");
        // This equals restartState+57 mod 128. Only its parity chooses the branch, and both
        // branches assign the same restored value to the field.
        MyInfoShowHideCategoryFragment$$StateSaver.dismissState = ((MyInfoShowHideCategoryFragment$$StateSaver.restartState ^ 0x39) + ((MyInfoShowHideCategoryFragment$$StateSaver.restartState & 0x39) << 1)) % 128;
        if (MyInfoShowHideCategoryFragment$$StateSaver.dismissState % 2 != 0) {
            target.clearPrivateUserAttributes_6 = selectionChanged;
        } else {
            target.clearPrivateUserAttributes_6 = selectionChanged;
            ((int[])null).hashCode();
        }
        final int dismissState = MyInfoShowHideCategoryFragment$$StateSaver.dismissState;
        // This equals dismissState+99 mod 128, and its parity is tested next.
        MyInfoShowHideCategoryFragment$$StateSaver.restartState = ((dismissState ^ 0x63) + ((dismissState & 0x63) << 1)) % 128;
        if (MyInfoShowHideCategoryFragment$$StateSaver.restartState % 2 == 0) {
            return;
        }
        ((int[])null).hashCode();
    }
}
