/*
 * Saves and restores the single displayingNric boolean of a MyInfoPhotoCardFragment through a
 * Bundle, for the Android-State Injector mechanism. The Object-typed save and restore cast the
 * target to T and pass it to the typed overloads, which use one static InjectionHelper under the
 * key DisplayingNric. Each step also rewrites the static counter and stateIndex with bit
 * arithmetic, and the parity of the result chooses between two branches that do the same field
 * work.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import app.MyInfoPhotoCardFragment;

public class MyInfoPhotoCardFragment$$StateSaver<T extends MyInfoPhotoCardFragment> extends Injector.Object {
    // Scrambled counters; their parity picks branches, some of which fault on purpose.
    private static int counter = 1;
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    /**
     * Built in the static block from this class's qualified name and the bundler map, then shared
     * by all instances.
     */
    private static final InjectionHelper HELPER;
    private static int stateIndex;

    static {
        HELPER = new InjectionHelper("sg.zentanix.fragment.MyInfoPhotoCardFragment$$StateSaver",
                MyInfoPhotoCardFragment$$StateSaver.BUNDLERS);
        int current = MyInfoPhotoCardFragment$$StateSaver.counter;
        int low = current & 0x47;
        // doubled is 2*(current | 0x47) and negated is -(current ^ 0x47), so next is current + 71;
        // from counter 1 it is 72.
        int doubled = (current ^ 0x47 | low) << 1;
        int negated = -((current | 0x47) & ~low);
        int next = (doubled & negated) + (negated | doubled);
        MyInfoPhotoCardFragment$$StateSaver.stateIndex = next % 128;
    }

    @Override
    public void restore(Object target, Bundle state) {
        int current = MyInfoPhotoCardFragment$$StateSaver.counter;
        int low = current & 0x3f;
        int mixed = -(-(current ^ 0x3f | low));
        // Works out to current + 63, because mixed is current | 0x3f and xor plus shifted-and is
        // addition; from counter 1 this gives 64, which is even, so the else branch runs.
        int next = (low ^ mixed) + ((mixed & low) << 1);
        MyInfoPhotoCardFragment$$StateSaver.stateIndex = next % 128;
        if (next % 2 != 0) {
            this.restore((T) target, state);
            int length = ((Object[]) null).length;
        }
        else {
            this.restore((T) target, state);
        }
    }
    
    @Override
    public void save(final Object target, final Bundle state) {
        int current = MyInfoPhotoCardFragment$$StateSaver.counter;
        int low = current & 0x6b;
        // (current | 0x6b) & ~low is current ^ 0x6b, so next is current + 107; from counter 1 that
        // is 108, which is even, so the else branch runs.
        int next = ((current | 0x6b) & ~low) + (low << 1);
        MyInfoPhotoCardFragment$$StateSaver.stateIndex = next % 128;
        if (next % 2 != 0) {
            this.save((T) target, state);
            int fault = 39 / 0;
        }
        else {
            this.save((T) target, state);
        }
    }
    
    public void save(final T target, final Bundle state) {
        int index = MyInfoPhotoCardFragment$$StateSaver.stateIndex;
        // Equals index + 0x3c - 1, that is index + 59; a stateIndex of 108 gives 167, which is
        // odd, so the else branch writes the flag, and counter becomes 39.
        int next = ((index | 0x3c) << 1) - (index ^ 0x3c) + 0 - 1;
        MyInfoPhotoCardFragment$$StateSaver.counter = next % 128;
        if (next % 2 == 0) {
            MyInfoPhotoCardFragment$$StateSaver.HELPER.putBoolean(state, "DisplayingNric", target.displayingNric);
            int fault = 73 / 0;
        }
        else {
            MyInfoPhotoCardFragment$$StateSaver.HELPER.putBoolean(state, "DisplayingNric", target.displayingNric);
        }
    }
    
    /**
     * Reads DisplayingNric, the same key that save writes, back into displayingNric.
     */
    public void restore(final T target, final Bundle state) {
        int current = MyInfoPhotoCardFragment$$StateSaver.counter;
        // Equals current + 99, and it becomes stateIndex before the read.
        int next = ((current | 0x63) << 1) - (current ^ 0x63);
        MyInfoPhotoCardFragment$$StateSaver.stateIndex = next % 128;
        target.displayingNric = MyInfoPhotoCardFragment$$StateSaver.HELPER.getBoolean(state, "DisplayingNric");
        int index = MyInfoPhotoCardFragment$$StateSaver.stateIndex;
        int low = index & 0x59;
        int mixed = index ^ 0x59 | low;
        // Equals index + 89, because low | mixed is index | 0x59 and mixed ^ low is index ^ 0x59.
        int next2 = ((low | mixed) << 1) - (mixed ^ low);
        MyInfoPhotoCardFragment$$StateSaver.counter = next2 % 128;
    }
}
