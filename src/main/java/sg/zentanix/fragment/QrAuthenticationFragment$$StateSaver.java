/*
 * Saves and restores two boolean fields of an auth target in an Android Bundle, under the state
 * library's Injector.Object contract. The Object-typed save and restore overrides cast the target
 * to auth and hand off to the typed overloads, which write or read the keys
 * "BioPrmptButtonPressed" and "WaitingForResult" through the shared HELPER. Each method also moves
 * the static counters stateSlot and stateIndex by adding a fixed constant modulo 128, and the
 * parity of the result picks a branch; where a branch wraps the save or restore work, both arms do
 * that same work.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import app.auth;

/**
 * Bounding T by auth lets the typed overloads reach bioPromptButtonPressed and waitingForResult
 * directly, while the Object overrides meet the Injector.Object signatures.
 */
public class QrAuthenticationFragment$$StateSaver<T extends auth> extends Injector.Object {
// Scrambled counters; the parity of each new value picks between the normal path and a failing one.
private static int stateSlot;

/**
 * Built once in the static block from this class's binary name and BUNDLERS, then shared by every
 * instance.
 */
private static final InjectionHelper HELPER;

private static int stateIndex;

/**
 * Nothing in this class adds entries, so the helper gets an empty bundler map.
 */
private static final HashMap<String, Bundler<?>> BUNDLERS;

private int superHashCode() {
return super.hashCode();
}

static  {
    try {
        QrAuthenticationFragment$$StateSaver.stateIndex = 1;
        BUNDLERS = new HashMap<>();
        InjectionHelper localInjectionHelper = new InjectionHelper("sg.zentanix.fragment.QrAuthenticationFragment$$StateSaver", BUNDLERS);
        // stateSlot still holds its default 0 here, so start is 5 and stateIndex becomes 5.
        int start = (QrAuthenticationFragment$$StateSaver.stateSlot + 6) - 1;
        QrAuthenticationFragment$$StateSaver.stateIndex = start % 128;
        HELPER = localInjectionHelper;
        int counter = QrAuthenticationFragment$$StateSaver.stateIndex;
        // XOR gives the carry-free sum and the shifted AND adds the carries, so next is counter +
        // 0x47: 5 gives 66 + 10 = 76, which is even, so the branch is skipped.
        int next = (counter ^ 0x47) + ((counter & 0x47) << 1);
        QrAuthenticationFragment$$StateSaver.stateSlot = next % 128;
        if (next % 2 != 0) {
            QrAuthenticationFragment$$StateSaver qrAuthenticationFragment$$StateSaverHelper = null;
            qrAuthenticationFragment$$StateSaverHelper.superHashCode();
        }
    } catch (java.lang.UnsupportedOperationException unsupportedOperationException) {
        throw unsupportedOperationException;
    }
}

@Override
public void restore(java.lang.Object target,Bundle state) {
    try {
        int counter = QrAuthenticationFragment$$StateSaver.stateIndex;
        int mixed = counter ^ 107;
        int shifted = ((107 & counter) | mixed) << 1;
        int negated = -mixed;
        // Twice (counter | 107) minus (counter ^ 107) is counter + 107, so a stateIndex of 5 gives
        // 112.
        int next = (shifted ^ negated) + ((shifted & negated) << 1);
        QrAuthenticationFragment$$StateSaver.stateSlot = next % 128;
        // Both arms make the same delegating call; the cast to auth throws ClassCastException for
        // any other target.
        if ((next % 2 != 0 ? 61 : 99) == 61) {
            restore((T) ((auth)target), state);
            java.lang.Object[] nullArray = null;
            int length = nullArray.length;
        } else {
            restore((T) ((auth)target), state);
        }
    } catch (UnsupportedOperationException unsupportedOperationException) {
        // Each catch rethrows the exception unchanged, so failures reach the caller as they were.
        throw unsupportedOperationException;
    } catch (java.lang.IllegalArgumentException illegalArgumentException) {
        throw illegalArgumentException;
    } catch (java.lang.IndexOutOfBoundsException indexOutOfBoundsException) {
        throw indexOutOfBoundsException;
    }
}

@Override
public void save(java.lang.Object target,Bundle state) {
    try {
        int counter = QrAuthenticationFragment$$StateSaver.stateIndex;
        int mixed = (counter & ~43) | (~counter & 43);
        int carry = (counter & 43) << 1;
        // mixed plus carry is counter + 43; with stateIndex 5 this is 48.
        int next = (mixed & carry) + (carry | mixed);
        QrAuthenticationFragment$$StateSaver.stateSlot = next % 128;
        if (next % 2 != 0) {
            save((T) ((auth)target), state);
            QrAuthenticationFragment$$StateSaver nullSaver = null;
            nullSaver.superHashCode();
        } else {
            save((T) ((auth)target), state);
        }
        int slot = QrAuthenticationFragment$$StateSaver.stateSlot;
        int shifted = (slot | 9) << 1;
        int negated = -((~slot & 9) | (slot & ~9));
        // This works out to slot + 9, which becomes the new stateIndex.
        int result = ((shifted | negated) << 1) - (negated ^ shifted);
        QrAuthenticationFragment$$StateSaver.stateIndex = result % 128;
        if (result % 2 == 0) {
            java.lang.Object[] nullArray = null;
            int length = nullArray.length;
        }
    } catch (java.lang.UnsupportedOperationException unsupportedOperationException) {
        throw unsupportedOperationException;
    } catch (java.lang.ClassCastException classCastException) {
        throw classCastException;
    }
}

public void save(T target,Bundle state) {
    try {
        int slot = QrAuthenticationFragment$$StateSaver.stateSlot;
        int doubled = ((slot | 42) << 1) - (42 ^ slot);
        // OR with all ones is -1, so decremented is slot + 41; a stateSlot of 76 gives 117.
        int decremented = (doubled & ~0) + (doubled | 0xffffffff);
        QrAuthenticationFragment$$StateSaver.stateIndex = decremented % 128;
        InjectionHelper helper = QrAuthenticationFragment$$StateSaver.HELPER;
        Bundle bundle = state;
        // The key strings must match the ones read in restore(T) exactly, spelling included, or
        // saved values are not found.
        String string = "BioPrmptButtonPressed";
        boolean pressed = target.bioPromptButtonPressed;
        int counter = QrAuthenticationFragment$$StateSaver.stateIndex;
        int masked = counter | 55;
        int shifted = masked << 1;
        int negated = -(~(counter & 55) & masked);
        // next is counter + 55, because twice (counter | 55) minus (counter ^ 55) equals the sum.
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        QrAuthenticationFragment$$StateSaver.stateSlot = next % 128;
        if (next % 2 != 0) {
            helper.putBoolean(bundle, string, pressed);
            boolean waiting = target.waitingForResult;
            // Both flags are written in the same order they are read back in restore(T).
            helper.putBoolean(bundle, "WaitingForResult", waiting);
            int trap = 82 / 0;
        } else {
            helper.putBoolean(bundle, string, pressed);
            boolean waiting = target.waitingForResult;
            helper.putBoolean(bundle, "WaitingForResult", waiting);
        }
    } catch (java.lang.UnsupportedOperationException unsupportedOperationException) {
        throw unsupportedOperationException;
    } catch (java.lang.NullPointerException nullPointerException) {
        throw nullPointerException;
    } catch (java.lang.NumberFormatException numberFormatException) {
        throw numberFormatException;
    } catch (java.lang.IllegalArgumentException illegalArgumentException) {
        throw illegalArgumentException;
    } catch (java.lang.IndexOutOfBoundsException indexOutOfBoundsException) {
        throw indexOutOfBoundsException;
    }
}

public void restore(T target,Bundle state) {
    try {
        int counter = QrAuthenticationFragment$$StateSaver.stateIndex;
        int common = counter & 113;
        int differing = (counter | 113) & ~common;
        int carry = common << 1;
        // differing is counter ^ 113 and carry holds the shared bits doubled, so next is counter +
        // 113.
        int next = ((differing | carry) << 1) - (differing ^ carry);
        QrAuthenticationFragment$$StateSaver.stateSlot = next % 128;
        InjectionHelper helper = QrAuthenticationFragment$$StateSaver.HELPER;
        Bundle bundle = state;
        String string = "BioPrmptButtonPressed";
        boolean pressed = helper.getBoolean(bundle, string);
        int slot = QrAuthenticationFragment$$StateSaver.stateSlot;
        // The XOR part plus the doubled shared bits is slot + 15.
        int sum = ((slot & ~15) | (~slot & 15)) + ((slot & 15) << 1);
        QrAuthenticationFragment$$StateSaver.stateIndex = sum % 128;
        // The field is assigned only after the read, so the target is changed only once the key
        // has been fetched.
        target.bioPromptButtonPressed = pressed;
        int index = QrAuthenticationFragment$$StateSaver.stateIndex;
        // (index & 5) + (index | 5) is index + 5.
        int total = (index & 5) + (index | 5);
        QrAuthenticationFragment$$StateSaver.stateSlot = total % 128;
        boolean waiting = helper.getBoolean(bundle, "WaitingForResult");
        target.waitingForResult = waiting;
        int latest = QrAuthenticationFragment$$StateSaver.stateIndex;
        int low = latest & 7;
        // (latest ^ 7) | (latest & 7) equals latest | 7, so last is latest + 7.
        int last = low + ((latest ^ 7) | low);
        QrAuthenticationFragment$$StateSaver.stateSlot = last % 128;
        if (last % 2 != 0) {
            java.lang.Object[] nullArray = null;
            int length = nullArray.length;
        }
    } catch (java.lang.RuntimeException runtimeException) {
        throw runtimeException;
    } catch (java.lang.Exception exception) {
        throw exception;
    }
}
}
