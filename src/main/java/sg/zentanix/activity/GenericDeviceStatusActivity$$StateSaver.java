/*
 * Copies two int fields of a state object, buttonAction and linkAction, into an Android Bundle
 * under the keys "ButtonAction" and "LinkAction", and reads them back. The superclass saver
 * handles inherited fields first. The Object and AuthRequest overloads cast their argument to the
 * generic type and forward to the typed save and restore. One static InjectionHelper, built at
 * class load over a shared bundler map, does every Bundle read and write. Each method also steps
 * two shared static counters, sequence and marker, reducing each result modulo 128, and the parity
 * of some results chooses a branch.
 */
package sg.zentanix.activity;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import auth.AuthRequest;
import auth.AuthState;

public class GenericDeviceStatusActivity$$StateSaver<T extends AuthState> extends BaseActivity$$StateSaver
{
    /**
     * This map is handed to the InjectionHelper at class load, and nothing in this class adds
     * entries to it.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    /**
     * It is assigned once in the static block, and the typed save and restore use it for every
     * Bundle access.
     */
    private static InjectionHelper injectionHelper;
    
    // Counters stepped on every call; an odd result selects a branch that throws.
    private static int sequence = 1;
    /**
     * Each method reads one of the two counters and writes the other.
     */
    private static int marker;
    
    static {
        int n;
        int n2;
        BUNDLERS = new HashMap<String, Bundler<?>>();
        final InjectionHelper helper = new InjectionHelper("sg.zentanix.activity.GenericDeviceStatusActivity$$StateSaver", GenericDeviceStatusActivity$$StateSaver.BUNDLERS);
        n = GenericDeviceStatusActivity$$StateSaver.sequence;
        // (n & 0x19) + (n | 0x19) equals n + 25, so with sequence at its initial 1 this gives 26,
        // which is even, and the else branch runs.
        n2 = (n & 0x19) + (n | 0x19);
        GenericDeviceStatusActivity$$StateSaver.marker = n2 % 128;
        if (n2 % 2 != 0) {
            GenericDeviceStatusActivity$$StateSaver.injectionHelper = helper;
            ((GenericDeviceStatusActivity$$StateSaver) null).hashCode();
        }
        else {
            GenericDeviceStatusActivity$$StateSaver.injectionHelper = helper;
        }
        n = GenericDeviceStatusActivity$$StateSaver.sequence;
        // Twice (n | 0x25) minus (n ^ 0x25) equals n + 37, so starting from sequence 1, marker
        // ends at 38.
        n2 = ((n | 0x25) << 1) - (n ^ 0x25);
        GenericDeviceStatusActivity$$StateSaver.marker = n2 % 128;
    }
    
    @Override
    public void restore(final Object object, final Bundle bundle) {
        int n = GenericDeviceStatusActivity$$StateSaver.marker;
        final int n2 = n & 0x23;
        final int n3 = n | 0x23;
        // Since n2 | n3 is n3, this reduces to n3 + n2, which is marker + 35.
        n = ((n2 | n3) << 1) - (n3 ^ n2);
        GenericDeviceStatusActivity$$StateSaver.sequence = n % 128;
        // The cast requires the object to be a T; any other object throws ClassCastException here,
        // before any field is read.
        this.restore((T)(AuthState)object, bundle);
        n = GenericDeviceStatusActivity$$StateSaver.sequence;
        n = ((n | 0x4f) << 1) - (n ^ 0x4f);
        GenericDeviceStatusActivity$$StateSaver.marker = n % 128;
    }
    
    @Override
    public void restore(final AuthRequest authRequest, final Bundle bundle) {
        // This adds 61 to marker.
        int n = GenericDeviceStatusActivity$$StateSaver.marker + 62 - 1;
        GenericDeviceStatusActivity$$StateSaver.sequence = n % 128;
        // The request is cast through AuthState, so it must in fact be an instance of T.
        this.restore((T)(AuthState)authRequest, bundle);
        n = GenericDeviceStatusActivity$$StateSaver.sequence;
        final int n2 = n & 0x19;
        n = n2 + (n ^ 0x19 | n2);
        GenericDeviceStatusActivity$$StateSaver.marker = n % 128;
    }
    
    @Override
    public void save(final Object object, final Bundle bundle) {
        // With sequence at 1 this is 80, which is even, so only the forward at the end runs.
        final int n = GenericDeviceStatusActivity$$StateSaver.sequence + 79;
        GenericDeviceStatusActivity$$StateSaver.marker = n % 128;
        if (n % 2 != 0) {
            this.save((T)(AuthState)object, bundle);
            final int trap = 61 / 0;
            return;
        }
        this.save((T)(AuthState)object, bundle);
    }
    
    @Override
    public void save(final AuthRequest authRequest, final Bundle bundle) {
        int n = GenericDeviceStatusActivity$$StateSaver.sequence;
        final int n2 = (n ^ 0x13 | n & 0x13) << 1;
        final int n3 = -(~n & 0x13 | n & ~0x13);
        // Adding n3, which is -(n ^ 0x13), to twice (n | 0x13) gives n + 19.
        n = (n2 ^ n3) + ((n3 & n2) << 1);
        GenericDeviceStatusActivity$$StateSaver.marker = n % 128;
        if (n % 2 != 0) {
            this.save((T)(AuthState)authRequest, bundle);
            final int trap = 66 / 0;
            return;
        }
        this.save((T)(AuthState)authRequest, bundle);
    }
    
    public void restore(final T t, final Bundle bundle) {
        int n = GenericDeviceStatusActivity$$StateSaver.marker;
        int n2 = n & 0x5d;
        n = n2 - ~(n ^ 0x5d | n2) - 1;
        GenericDeviceStatusActivity$$StateSaver.sequence = n % 128;
        // Superclass fields are restored first, in the same order save uses when it calls super
        // before writing its own keys.
        super.restore(t, bundle);
        final InjectionHelper helper = GenericDeviceStatusActivity$$StateSaver.injectionHelper;
        n = GenericDeviceStatusActivity$$StateSaver.marker;
        n = ((n ^ 3 | n & 3) << 1) - (~n & 3 | n & ~3);
        GenericDeviceStatusActivity$$StateSaver.sequence = n % 128;
        // The keys must match the ones written in save exactly.
        t.buttonAction = helper.getInt(bundle, "ButtonAction");
        n = GenericDeviceStatusActivity$$StateSaver.marker;
        n2 = n & 0x53;
        int n3 = -(-(n | 0x53));
        n = (n2 ^ n3) + ((n3 & n2) << 1);
        GenericDeviceStatusActivity$$StateSaver.sequence = n % 128;
        final int linkAction = helper.getInt(bundle, "LinkAction");
        n = GenericDeviceStatusActivity$$StateSaver.sequence;
        n2 = n & 0x75;
        n3 = (n ^ 0x75 | n2) << 1;
        int n4 = -((n | 0x75) & ~n2);
        // Twice (n | 0x75) minus (n ^ 0x75) makes this sequence + 117, before reduction modulo
        // 128.
        n = (n3 ^ n4) + ((n4 & n3) << 1);
        GenericDeviceStatusActivity$$StateSaver.marker = n % 128;
        t.linkAction = linkAction;
        n = GenericDeviceStatusActivity$$StateSaver.marker;
        n2 = n & 0xf;
        n3 = (n | 0xf) & ~n2;
        n4 = -(-(n2 << 1));
        // n3 is n ^ 0xf and n4 is twice n & 0xf, so the sum is marker + 15; for example, marker 38
        // gives 53, which is odd.
        n = (n3 & n4) + (n3 | n4);
        GenericDeviceStatusActivity$$StateSaver.sequence = n % 128;
        if (n % 2 != 0) {
            return;
        }
        final int length = ((Object[])null).length;
    }
    
    public void save(final T t, final Bundle bundle) {
        int n = GenericDeviceStatusActivity$$StateSaver.sequence;
        int n2 = n & 0x3d;
        // (n & 0x3d) + (n | 0x3d) is sequence + 61.
        n = n2 + (n ^ 0x3d | n2);
        GenericDeviceStatusActivity$$StateSaver.marker = n % 128;
        final InjectionHelper injectionHelper;
        final int buttonAction;
        if (n % 2 != 0) {
            super.save(t, bundle);
            injectionHelper = GenericDeviceStatusActivity$$StateSaver.injectionHelper;
            // The field is read after super.save returns, and both branches read it the same way.
            buttonAction = t.buttonAction;
            ((GenericDeviceStatusActivity$$StateSaver)null).hashCode();
        }
        else {
            super.save(t, bundle);
            injectionHelper = GenericDeviceStatusActivity$$StateSaver.injectionHelper;
            buttonAction = t.buttonAction;
        }
        n = GenericDeviceStatusActivity$$StateSaver.sequence;
        n2 = n ^ 0x21;
        final int n3 = (n & 0x21 | n2) << 1;
        final int n4 = -n2;
        // Twice (n | 0x21) minus (n ^ 0x21) gives sequence + 33.
        n = (n3 ^ n4) + ((n3 & n4) << 1);
        GenericDeviceStatusActivity$$StateSaver.marker = n % 128;
        if (n % 2 != 0) {
            injectionHelper.putInt(bundle, "ButtonAction", buttonAction);
            injectionHelper.putInt(bundle, "LinkAction", t.linkAction);
            final int trap = 55 / 0;
            return;
        }
        // ButtonAction is written before LinkAction, under the same keys that restore reads.
        injectionHelper.putInt(bundle, "ButtonAction", buttonAction);
        injectionHelper.putInt(bundle, "LinkAction", t.linkAction);
    }
}
