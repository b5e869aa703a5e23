/*
 * Writes three fields of an auth target into a Bundle and reads them back through one shared
 * InjectionHelper, under the keys AppUpdateMaintenanceObj, AppUpdateState and
 * BioPrmptButtonPressed. The Object and AuthBase overloads cast their argument to AuthTarget and
 * forward to the typed save and restore. The typed methods let the superclass saver handle its
 * fields first. Each method also steps the two static counters by a fixed amount modulo 128, and
 * those counter values never reach the bundle.
 */
package sg.zentanix.activity;

import android.os.Bundle;
import android.os.Parcelable;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import auth.AuthBase;
import auth.AuthTarget;

import sg.zentanix.model.UpdateMaintenanceObject;

public class BaseCheckedActivity$$StateSaver<T extends AuthTarget> extends BaseActivity$$StateSaver
{
    /**
     * Shared by every save and restore call and built once in the static block.
     */
    private static final InjectionHelper HELPER;
    /**
     * Handed to the helper as its table of custom Bundler instances; nothing in this class adds an
     * entry.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS;
    // Counters stepped on every call; their parity picks the branch taken below
    private static int stateCounter = 1;
    private static int notifyIndex = 0;

    static {
        BUNDLERS = new HashMap<>();
        // BUNDLERS is assigned before this line because the helper receives the map; reversing the
        // two lines would pass null.
        HELPER = new InjectionHelper("sg.zentanix.activity.BaseCheckedActivity$$StateSaver", BaseCheckedActivity$$StateSaver.BUNDLERS);
        final int counter = BaseCheckedActivity$$StateSaver.stateCounter;
        // The bit expression equals counter + 0x35. With the initial counter 1, 1 ^ 0x35 is 52 and
        // the carry term is 2, giving 54, so notifyIndex is 54 once the class has loaded.
        final int next = (counter ^ 0x35) - ~-(-((counter & 0x35) << 1)) - 1;
        BaseCheckedActivity$$StateSaver.notifyIndex = next % 128;
        final int n = next % 2;
    }

    @Override
    public void restore(final Object o, final Bundle bundle) {
        final int counter = BaseCheckedActivity$$StateSaver.stateCounter;
        final int common = counter & 0x33;
        // Twice (counter | 0x33) minus (counter ^ 0x33) is the plain sum counter + 0x33; for
        // counter 1 that is 102 - 50 = 52.
        final int next = ((counter ^ 0x33 | common) << 1) - ((counter | 0x33) & ~common);
        BaseCheckedActivity$$StateSaver.notifyIndex = next % 128;
        final int n = next % 2;
        // Throws ClassCastException if o is not an AuthTarget; the further cast to T is unchecked.
        this.restore((T) (AuthTarget) o, bundle);
        final int index = BaseCheckedActivity$$StateSaver.notifyIndex;
        final int common2 = index & 0x49;
        // The xor part plus twice the shared bits gives notifyIndex + 0x49, which is written back
        // to stateCounter modulo 128.
        final int after = ((index | 0x49) & ~common2) - ~(common2 << 1) - 1;
        BaseCheckedActivity$$StateSaver.stateCounter = after % 128;
        final int n2 = after % 2;
    }

    @Override
    public void restore(final AuthBase base, final Bundle bundle) {
        final int index = BaseCheckedActivity$$StateSaver.notifyIndex;
        // These three lines build notifyIndex + 0x69 from xor and carry parts; index 54 gives 54 +
        // 105 = 159, stored as 31.
        final int flipped = index & ~0x69 | ~index & 0x69;
        final int carry = -(-((index & 0x69) << 1));
        final int next = (flipped ^ carry) + ((carry & flipped) << 1);
        BaseCheckedActivity$$StateSaver.stateCounter = next % 128;
        if (next % 2 == 0) {
            this.restore((T) (AuthTarget) base, bundle);
            final int n = 64 / 0;
            return;
        }
        this.restore((T) (AuthTarget) base, bundle);
    }

    @Override
    public void save(final Object o, final Bundle bundle) {
        // Steps stateCounter by 27, so a counter of 1 gives 28.
        final int next = BaseCheckedActivity$$StateSaver.stateCounter + 28 - 1;
        BaseCheckedActivity$$StateSaver.notifyIndex = next % 128;
        if (next % 2 == 0) {
            this.save((T) (AuthTarget) o, bundle);
        }
        else {
            this.save((T) (AuthTarget) o, bundle);
            final int length = ((Object[]) null).length;
        }
        final int index = BaseCheckedActivity$$StateSaver.notifyIndex;
        final int sum = (index ^ 0xe) + ((index & 0xe) << 1);
        // sum | 0xffffffff is always -1, so this is sum - 1 and the net step is notifyIndex + 13.
        final int after = (sum & ~0) + (sum | 0xffffffff);
        BaseCheckedActivity$$StateSaver.stateCounter = after % 128;
        if (after % 2 != 0) {
            return;
        }
        final int length = ((Object[]) null).length;
    }

    @Override
    public void save(final AuthBase base, final Bundle bundle) {
        final int next = BaseCheckedActivity$$StateSaver.notifyIndex + 90 - 1;
        BaseCheckedActivity$$StateSaver.stateCounter = next % 128;
        final int n = next % 2;
        this.save((T) (AuthTarget) base, bundle);
        final int index = BaseCheckedActivity$$StateSaver.notifyIndex;
        final int after = ((index ^ 0x49 | index & 0x49) << 1) - (~index & 0x49 | index & ~0x49);
        BaseCheckedActivity$$StateSaver.stateCounter = after % 128;
        if (after % 2 != 0) {
            return;
        }
        final int n2 = 87 / 0;
    }

    /**
     * The superclass writes its fields into the same bundle first, then this method adds its three
     * fields.
     */
    public void save(T t, Bundle bundle) {
        final int counter = BaseCheckedActivity$$StateSaver.stateCounter;
        final int common = counter & 0x67;
        final int flipped = (counter | 0x67) & ~common;
        final int carry = common << 1;
        // flipped plus carry is counter + 0x67; a counter of 1 gives 104.
        final int next = ((flipped | carry) << 1) - (flipped ^ carry);
        BaseCheckedActivity$$StateSaver.notifyIndex = next % 128;
        final InjectionHelper injectionHelper;
        if (next % 2 == 0) {
            super.save(t, bundle);
            injectionHelper = BaseCheckedActivity$$StateSaver.HELPER;
        }
        else {
            super.save(t, bundle);
            injectionHelper = BaseCheckedActivity$$StateSaver.HELPER;
            final int n = 25 / 0;
        }
        // These key strings must match the ones read in restore exactly, or the values come back
        // missing.
        injectionHelper.putParcelable(bundle, "AppUpdateMaintenanceObj", t.appUpdateMaintenanceObj);
        final int appUpdateState = t.appUpdateState;
        final int counter2 = BaseCheckedActivity$$StateSaver.stateCounter;
        final int flipped2 = counter2 ^ 0x51;
        final int carry2 = (counter2 & 0x51) << 1;
        final int next2 = (flipped2 ^ carry2) + ((carry2 & flipped2) << 1);
        BaseCheckedActivity$$StateSaver.notifyIndex = next2 % 128;
        if (next2 % 2 != 0) {
            injectionHelper.putInt(bundle, "AppUpdateState", appUpdateState);
            injectionHelper.putBoolean(bundle, "BioPrmptButtonPressed", t.bioPrmptButtonPressed);
            ((Object) null).hashCode();
        }
        else {
            injectionHelper.putInt(bundle, "AppUpdateState", appUpdateState);
            injectionHelper.putBoolean(bundle, "BioPrmptButtonPressed", t.bioPrmptButtonPressed);
        }
        final int counter3 = BaseCheckedActivity$$StateSaver.stateCounter;
        final int sum = (counter3 & 0x10) + (counter3 | 0x10);
        // (sum | 0xffffffff) is -1, so after equals sum - 1, which is counter + 15.
        final int after = ((sum | 0xffffffff) << 1) - ~sum;
        BaseCheckedActivity$$StateSaver.notifyIndex = after % 128;
        final int n2 = after % 2;
    }

    /**
     * Mirrors save: superclass state is restored first, then the maintenance object, update state
     * and prompt flag are read under the same keys.
     */
    public void restore(T t, Bundle bundle) {
        final int index = BaseCheckedActivity$$StateSaver.notifyIndex;
        final int next = ((index ^ 0x33 | index & 0x33) << 1) - (~index & 0x33 | index & ~0x33);
        BaseCheckedActivity$$StateSaver.stateCounter = next % 128;
        final InjectionHelper injectionHelper;
        final Parcelable parcelable;
        if (next % 2 != 0) {
            super.restore(t, bundle);
            injectionHelper = BaseCheckedActivity$$StateSaver.HELPER;
            parcelable = injectionHelper.getParcelable(bundle, "AppUpdateMaintenanceObj");
        }
        else {
            super.restore(t, bundle);
            injectionHelper = BaseCheckedActivity$$StateSaver.HELPER;
            parcelable = injectionHelper.getParcelable(bundle, "AppUpdateMaintenanceObj");
            final int n = 50 / 0;
        }
        // A different Parcelable stored under this key would throw ClassCastException here, while
        // null is assigned as null.
        t.appUpdateMaintenanceObj = (UpdateMaintenanceObject) parcelable;
        final int int1 = injectionHelper.getInt(bundle, "AppUpdateState");
        final int next2 = BaseCheckedActivity$$StateSaver.stateCounter + 1;
        BaseCheckedActivity$$StateSaver.notifyIndex = next2 % 128;
        final int n3 = next2 % 2;
        t.appUpdateState = int1;
        final boolean boolean1 = injectionHelper.getBoolean(bundle, "BioPrmptButtonPressed");
        final int counter = BaseCheckedActivity$$StateSaver.stateCounter;
        final int common = counter & 0x7b;
        // ~-x is x - 1, so the whole expression reduces to counter + 0x7b.
        final int next3 = ((counter ^ 0x7b | common) << 1) - ~-((counter | 0x7b) & ~common) - 1;
        BaseCheckedActivity$$StateSaver.notifyIndex = next3 % 128;
        final int n4 = next3 % 2;
        t.bioPrmptButtonPressed = boolean1;
        final int index2 = BaseCheckedActivity$$StateSaver.notifyIndex;
        final int common2 = index2 & 0x43;
        final int flipped = (index2 | 0x43) & ~common2;
        final int carry = common2 << 1;
        // Reduces to notifyIndex + 0x43 before it is stored modulo 128.
        final int next4 = ((flipped | carry) << 1) - (flipped ^ carry);
        BaseCheckedActivity$$StateSaver.stateCounter = next4 % 128;
        if (next4 % 2 != 0) {
            return;
        }
        final int n5 = 19 / 0;
    }
}
