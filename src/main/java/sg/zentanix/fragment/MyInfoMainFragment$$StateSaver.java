/*
 * Copies three boolean fields of a MyInfoMainFragment into a Bundle and back, for the
 * Android-State library's Injector mechanism. The Object-typed save and restore cast the target to
 * T and pass it to the typed overloads. Those overloads write or read each field through one
 * shared InjectionHelper under a fixed string key. Every method also rewrites the static counter
 * and stateIndex with bit arithmetic, and the parity of the result picks one of two branches; both
 * branches do the same field work.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import app.MyInfoMainFragment;

public class MyInfoMainFragment$$StateSaver<T extends MyInfoMainFragment> extends Injector.Object {
    // Scrambled counters; their parity picks branches, some of which fault on purpose.
    private static int counter = 1;
    /**
     * Handed to the helper when it is built; nothing in this class adds entries to it.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    /**
     * Stays in 0..127, because every update is a non-negative sum taken modulo 128; counter and
     * stateIndex each feed the other's next value.
     */
    private static int stateIndex;
    /**
     * Set once in the static block and shared by every instance; save and restore both go through
     * it, so the keys they use must match.
     */
    private static InjectionHelper HELPER;

    static {
        InjectionHelper helper = new InjectionHelper("sg.zentanix.fragment.MyInfoMainFragment$$StateSaver",
                MyInfoMainFragment$$StateSaver.BUNDLERS);
        int current = MyInfoMainFragment$$StateSaver.counter;
        // These lines add 19 to current without a plus sign: doubled is 2*(current | 0x13) and
        // negated is -(current ^ 0x13), and xor plus shifted-and gives their sum, so from counter
        // 1 next is 38 - 18 = 20.
        int doubled = (current | 0x13) << 1;
        int negated = -(current ^ 0x13);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        MyInfoMainFragment$$StateSaver.stateIndex = next % 128;
        // From counter 1, next is 20, which is even, so the else branch stores the helper.
        if (next % 2 != 0) {
            MyInfoMainFragment$$StateSaver.HELPER = helper;
            ((Object) null).hashCode();
        } else {
            MyInfoMainFragment$$StateSaver.HELPER = helper;
        }
    }

    @Override
    public void restore(Object target, Bundle state) {
        int current = MyInfoMainFragment$$StateSaver.counter;
        int low = current & 0x51;
        // mixed equals current | 0x51 and low is a subset of it, so next works out to current +
        // 81; from counter 1 that is 82, which is even, so the first branch runs.
        int mixed = -(-(current ^ 0x51 | low));
        int next = (low & mixed) + (mixed | low);
        MyInfoMainFragment$$StateSaver.stateIndex = next % 128;
        if (next % 2 == 0) {
            // Casts the untyped target and passes it to the typed restore, which reads the three
            // fields.
            this.restore((T) target, state);
        }
        else {
            this.restore((T) target, state);
            int fault = 67 / 0;
        }
        int index = MyInfoMainFragment$$StateSaver.stateIndex;
        int flipped = index ^ 0x4b;
        // Computes index + 75 as 2*(index | 0x4b) - (index ^ 0x4b); from 82 that is 157, stored as
        // 29.
        int next2 = ((index & 0x4b | flipped) << 1) - flipped;
        MyInfoMainFragment$$StateSaver.counter = next2 % 128;
    }
    
    @Override
    public void save(final Object target, final Bundle state) {
        int current = MyInfoMainFragment$$StateSaver.counter;
        int low = current & 0x1d;
        // Reduces to current + 29, because ~x equals -x - 1 and (current | 0x1d) & ~low is current
        // ^ 0x1d.
        int next = ((current | 0x1d) & ~low) - ~-(-(low << 1)) - 1;
        MyInfoMainFragment$$StateSaver.stateIndex = next % 128;
        // The fields are written before counter is read again, so current2 sees any change the
        // typed save made.
        this.save((T) target, state);
        int current2 = MyInfoMainFragment$$StateSaver.counter;
        // Reduces to current2 + 15 by the same identities.
        int next2 = (current2 & ~0xf | ~current2 & 0xf) - ~-(-((current2 & 0xf) << 1)) - 1;
        MyInfoMainFragment$$StateSaver.stateIndex = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
    
    /**
     * Writes entered, myInfoVisitedEventFired and showSettingsMenu under the keys Entered,
     * MyInfoVisitedEventFired and ShowSettingsMenu, which restore reads back.
     */
    public void save(final T target, final Bundle state) {
        int current = MyInfoMainFragment$$StateSaver.counter;
        int flipped = current ^ 0x6d;
        int doubled = (current & 0x6d | flipped) << 1;
        int negated = -flipped;
        // Equals current + 109; from counter 1 it is 110, which is even, so the first branch runs.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        MyInfoMainFragment$$StateSaver.stateIndex = next % 128;
        InjectionHelper helper;
        if (next % 2 == 0) {
            helper = MyInfoMainFragment$$StateSaver.HELPER;
            helper.putBoolean(state, "Entered", target.entered);
        }
        else {
            helper = MyInfoMainFragment$$StateSaver.HELPER;
            helper.putBoolean(state, "Entered", target.entered);
            ((Object) null).hashCode();
        }
        helper.putBoolean(state, "MyInfoVisitedEventFired", target.myInfoVisitedEventFired);
        // Adds 15 to counter, and next3 adds 123 to that result; from counter 1, stateIndex
        // becomes 16 and counter becomes 139 % 128 = 11.
        int next2 = MyInfoMainFragment$$StateSaver.counter + 17 - 1 - 0 - 1;
        MyInfoMainFragment$$StateSaver.stateIndex = next2 % 128;
        helper.putBoolean(state, "ShowSettingsMenu", target.showSettingsMenu);
        int next3 = MyInfoMainFragment$$StateSaver.stateIndex + 124 - 1;
        MyInfoMainFragment$$StateSaver.counter = next3 % 128;
        if (next3 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
    
    /**
     * Reads the three booleans back in the order save wrote them and assigns each one to its
     * matching field.
     */
    public void restore(final T target, final Bundle state) {
        int index = MyInfoMainFragment$$StateSaver.stateIndex;
        int low = index & 0x35;
        // Equals index + 53, but the counter it sets is overwritten two steps later before
        // anything reads it.
        int next = low + (index ^ 0x35 | low);
        MyInfoMainFragment$$StateSaver.counter = next % 128;
        InjectionHelper helper = MyInfoMainFragment$$StateSaver.HELPER;
        boolean entered = helper.getBoolean(state, "Entered");
        int next2 = MyInfoMainFragment$$StateSaver.stateIndex + 34 - 1;
        MyInfoMainFragment$$StateSaver.counter = next2 % 128;
        boolean visited;
        // With stateIndex at 20, next2 is 53, which is odd, so this branch runs; both branches
        // assign entered and read the visited flag.
        if (next2 % 2 != 0) {
            target.entered = entered;
            visited = helper.getBoolean(state, "MyInfoVisitedEventFired");
        }
        else {
            target.entered = entered;
            visited = helper.getBoolean(state, "MyInfoVisitedEventFired");
            int length = ((Object[]) null).length;
        }
        target.myInfoVisitedEventFired = visited;
        boolean showSettingsMenu = helper.getBoolean(state, "ShowSettingsMenu");
        int current = MyInfoMainFragment$$StateSaver.counter;
        int low2 = current & 0x43;
        // Equals current + 67; the last step then sets counter to the new stateIndex + 19.
        int next3 = low2 + (current ^ 0x43 | low2);
        MyInfoMainFragment$$StateSaver.stateIndex = next3 % 128;
        target.showSettingsMenu = showSettingsMenu;
        int next4 = MyInfoMainFragment$$StateSaver.stateIndex + 20 - 1;
        MyInfoMainFragment$$StateSaver.counter = next4 % 128;
    }
}
