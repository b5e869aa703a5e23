/*
 * Copies three PlayerState fields (immersive-mode flag, seek time, prepared flag) into a Bundle
 * and back under the keys ImmersiveMode, SeekToTime and VideoPrepared, after the parent saver has
 * handled its own part. The typed save and restore do the copying, and the Object, Counter and Tag
 * overloads cast their argument to PlayerState and forward to them. Each save and restore method
 * also advances one of two shared static counters by adding a constant and reducing modulo 128. In
 * most of them the parity of that sum picks between branches that copy the same values, where one
 * branch also runs a throwing statement. Because the counters are static, whether a call returns
 * normally depends on the calls made before it in any instance.
 */
package sg.zentanix.activity;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import o.Counter;
import o.PlayerState;
import o.Tag;

public class VideoPlayerActivity$$StateSaver<T extends PlayerState> extends BaseCheckedActivity$$StateSaver {
    /**
     * Handed empty to the helper; nothing in this class adds to it.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    // Counters whose parity selects the branches in the methods below
    private static int seqNext = 1;
    private static int seqPrev;
    /**
     * All three fields are read and written through this helper.
     */
    private static final InjectionHelper HELPER;

    static {
        BUNDLERS = new HashMap<>();
        HELPER = new InjectionHelper("sg.zentanix.activity.VideoPlayerActivity$$StateSaver", BUNDLERS);
        int current = seqNext;
        int both = current & 0x4d;
        int either = current | 0x4d;
        // Works out to current + 0x4d, so from seqNext = 1 it gives 78 and seqPrev starts at 78;
        // the parity below is unused.
        int next = ((both | either) << 1) - (either ^ both);
        seqPrev = next % 128;
        int parity = next % 2;
    }

    public void restore(T t, Bundle bundle) {
        int current = seqNext;
        int both = current & 0x23;
        // Equals current + 0x23; from the start value 1 this is 36, which is even, so a first
        // restore skips the throwing call.
        int next = ((current | 0x23) & ~both) - ~(both << 1) - 1;
        seqPrev = next % 128;

        InjectionHelper helper;
        boolean immersiveMode;
        if (next % 2 == 0) {
            // The parent restore runs before these fields, so inherited state is set first.
            super.restore(t, bundle);
            helper = HELPER;
            immersiveMode = helper.getBoolean(bundle, "ImmersiveMode");
        } else {
            super.restore(t, bundle);
            helper = HELPER;
            immersiveMode = helper.getBoolean(bundle, "ImmersiveMode");
            // deliberately throws NullPointerException
            ((VideoPlayerActivity$$StateSaver) null).superHashCode();
        }
        t.immersiveMode = immersiveMode;

        // Read before the branch so that both sides assign the same value.
        int seekToTime = helper.getInt(bundle, "SeekToTime");
        current = seqPrev;
        // Equals current + 0x45; after the first restore, seqPrev 36 gives 105, which is odd, so
        // the division is skipped.
        int step = ((current | 0x45) << 1) - (~current & 0x45 | current & ~0x45);
        seqNext = step % 128;
        if (step % 2 != 0) {
            t.seekToTime = seekToTime;
            t.videoPrepared = helper.getBoolean(bundle, "VideoPrepared");
        } else {
            t.seekToTime = seekToTime;
            t.videoPrepared = helper.getBoolean(bundle, "VideoPrepared");
            // deliberately throws ArithmeticException
            int quotient = 91 / 0;
        }
        current = seqPrev;
        int sum = (current & 0x5c) + (current | 0x5c);
        // Here ~sum + 2*sum is sum - 1, so the result is current + 0x5b, and its parity goes
        // unused.
        int after = ~sum + ((sum & ~0) << 1);
        seqNext = after % 128;
        int afterParity = after % 2;
    }

    public void save(T t, Bundle bundle) {
        // Adds 101 to seqNext, and an odd result takes the throwing branch; from the start value 1
        // the result is 102, so a first save goes through.
        int next = seqNext + 102 - 0 - 1;
        seqPrev = next % 128;

        InjectionHelper helper;
        if (next % 2 != 0) {
            super.save(t, bundle);
            helper = HELPER;
            // deliberately throws NullPointerException
            ((VideoPlayerActivity$$StateSaver) null).superHashCode();
        } else {
            super.save(t, bundle);
            helper = HELPER;
        }

        // These keys must match the ones restore reads.
        helper.putBoolean(bundle, "ImmersiveMode", t.immersiveMode);
        // Adds 101 to seqPrev, and here an even result throws; 102 gives 203, which is odd.
        int step = seqPrev + 102 - 1;
        seqNext = step % 128;
        if (step % 2 == 0) {
            helper.putInt(bundle, "SeekToTime", t.seekToTime);
            // deliberately throws NullPointerException
            ((VideoPlayerActivity$$StateSaver) null).superHashCode();
        } else {
            helper.putInt(bundle, "SeekToTime", t.seekToTime);
        }
        helper.putBoolean(bundle, "VideoPrepared", t.videoPrepared);

        int current = seqNext;
        int both = current & 0x1b;
        int either = -(-(current | 0x1b));
        // The sum works out to current + 0x1b, and an odd result throws only after all three keys
        // are written; seqNext 75 gives 102.
        int after = (both ^ either) + ((either & both) << 1);
        seqPrev = after % 128;
        if (after % 2 != 0) {
            // deliberately throws ArithmeticException
            int quotient = 12 / 0;
        }
    }

    @Override
    public void save(Counter counter, Bundle bundle) {
        int current = seqNext;
        int differing = current ^ 0x13;
        int carry = (current & 0x13) << 1;
        // Adds 0x13; the forwarded save runs on both sides, and only an odd sum adds the division
        // after it.
        int next = (differing & carry) + (carry | differing);
        seqPrev = next % 128;

        if (next % 2 == 0) {
            // The double cast fails with ClassCastException unless the Counter is a PlayerState.
            save((T) (PlayerState) counter, bundle);
        } else {
            save((T) (PlayerState) counter, bundle);
            // deliberately throws ArithmeticException
            int quotient = 11 / 0;
        }

        current = seqPrev;
        int after = ((current | 0x45) << 1) - (current ^ 0x45);
        seqNext = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void save(Tag tag, Bundle bundle) {
        int current = seqNext;
        int differing = current & ~0x63 | ~current & 0x63;
        int carry = (current & 0x63) << 1;
        // Adds 0x63; an odd sum runs the null array access after the save has finished.
        int next = (differing & carry) + (carry | differing);
        seqPrev = next % 128;

        if (next % 2 != 0) {
            save((T) (PlayerState) tag, bundle);
            // deliberately throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            save((T) (PlayerState) tag, bundle);
        }
    }

    @Override
    public void save(Object obj, Bundle bundle) {
        int current = seqPrev;
        // Reads seqPrev rather than seqNext and adds 0x3b; an even sum takes the throwing branch.
        int next = (current & ~0x3b | ~current & 0x3b) - ~-(-((current & 0x3b) << 1)) - 1;
        seqNext = next % 128;

        if (next % 2 == 0) {
            save((T) (PlayerState) obj, bundle);
            // deliberately throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            save((T) (PlayerState) obj, bundle);
        }

        current = seqPrev;
        int after = (current ^ 0x57) + ((current & 0x57) << 1);
        seqNext = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void restore(Object obj, Bundle bundle) {
        int current = seqPrev;
        int both = current & 0x67;
        int differing = (current | 0x67) & ~both;
        int carry = -(-(both << 1));
        // Adds 0x67; the parity is unused, so this overload forwards unconditionally.
        int next = (differing ^ carry) + ((differing & carry) << 1);
        seqNext = next % 128;
        int parity = next % 2;

        restore((T) (PlayerState) obj, bundle);

        current = seqNext;
        both = current & 0x73;
        // Works out to current + 0x73, stored in seqPrev.
        int after = both - ~(current ^ 0x73 | both) - 1;
        seqPrev = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void restore(Tag tag, Bundle bundle) {
        int current = seqNext;
        int differing = current ^ 0x6d;
        // Adds 0x6d; like the Object overload, this one has no throwing branch.
        int next = ((current & 0x6d | differing) << 1) - differing;
        seqPrev = next % 128;
        int parity = next % 2;

        restore((T) (PlayerState) tag, bundle);

        int shifted = seqNext + 32;
        // Gives seqNext + 31.
        int after = ~shifted + ((shifted & ~0) << 1);
        seqPrev = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void restore(Counter counter, Bundle bundle) {
        int current = seqNext;
        // Adds 0x4b; an odd sum throws after the forwarded restore has already filled the fields.
        int next = (current & ~0x4b | ~current & 0x4b) + ((current & 0x4b) << 1);
        seqPrev = next % 128;

        if (next % 2 == 0) {
            restore((T) (PlayerState) counter, bundle);
        } else {
            restore((T) (PlayerState) counter, bundle);
            // deliberately throws NullPointerException
            int length = ((Object[]) null).length;
        }

        current = seqNext;
        int both = current & 0x53;
        int doubled = (current ^ 0x53 | both) << 1;
        int negated = -((current | 0x53) & ~both);
        // Works out to current + 0x53; an odd result throws at the end, even when the restore
        // itself completed.
        int after = (doubled & negated) + (negated | doubled);
        seqPrev = after % 128;
        if (after % 2 != 0) {
            // deliberately throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * In this class it is only invoked through a null reference, so those calls throw before its
     * body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
