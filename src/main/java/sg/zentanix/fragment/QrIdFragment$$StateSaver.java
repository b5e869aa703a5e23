package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import auth.QrIdTarget;

/**
 * Copies the saved fields of a QrIdTarget (callback, client id, current view index, two flags and
 * a state string) into an Android Bundle and back. The framework calls the Object-typed save and
 * restore, which cast and hand off to the typed versions. Those read or write each field under a
 * fixed string key through one shared InjectionHelper. Save and restore must agree on every key,
 * or a value written under one name is not found when state is rebuilt.
 */
public class QrIdFragment$$StateSaver<T extends QrIdTarget> extends Injector.Object
{
    // Counters stirred on every call; some of their parities lead into deliberate runtime failures.
    private static int cancelCounter = 1;
    private static int notifyCounter;
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER;
    static {
        // The helper is built once per class load with this class's name and the BUNDLERS map.
        // Nothing in this class adds entries to that map, so every field goes through the helper's
        // built-in put and get methods for its type.
        HELPER = new InjectionHelper("sg.zentanix.fragment.QrIdFragment$$StateSaver", QrIdFragment$$StateSaver.BUNDLERS);
        final int i = QrIdFragment$$StateSaver.cancelCounter + 18 - 1;
        QrIdFragment$$StateSaver.notifyCounter = i % 128;
        if (i % 2 != 0) {
            int quotient = 51 / 0;
        }
    }
    
    @Override
    public void restore(final Object o, final Bundle bundle) {
        final int counter = QrIdFragment$$StateSaver.cancelCounter;
        final int doubled = (counter ^ 0x51 | counter & 0x51) << 1;
        final int negated = -(~counter & 0x51 | counter & ~0x51);
        QrIdFragment$$StateSaver.notifyCounter = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        this.restore((T) o, bundle);
        final int notify = QrIdFragment$$StateSaver.notifyCounter;
        final int sum = ((notify | 0x62) << 1) - (notify ^ 0x62);
        QrIdFragment$$StateSaver.cancelCounter = ((sum & ~0) + (sum | 0xFFFFFFFF)) % 128;
    }
    
    @Override
    public void save(final Object o, final Bundle bundle) {
        final int counter = QrIdFragment$$StateSaver.cancelCounter;
        final int first = ((counter ^ 0x39 | counter & 0x39) << 1) - (~counter & 0x39 | counter & ~0x39);
        QrIdFragment$$StateSaver.notifyCounter = first % 128;
        this.save((T) o, bundle);
        final int cancel = QrIdFragment$$StateSaver.cancelCounter;
        final int both = cancel & 0x73;
        final int either = (cancel | 0x73) & ~both;
        final int carry = -(-(both << 1));
        final int second = (either ^ carry) + ((either & carry) << 1);
        QrIdFragment$$StateSaver.notifyCounter = second % 128;
        if (second % 2 != 0) {
            final Object[] array = null;
            final int length = array.length;
        }
    }
    
    /**
     * Writes six entries in a fixed order: Callback, ClientId, CurrentViewIndex,
     * DoNotOverrideAnimation, FromNFC and State. The typed restore below must read back the same
     * keys, each with the matching type (string, int or boolean).
     */
    public void save(final T t, final Bundle bundle) {
        final int first = QrIdFragment$$StateSaver.cancelCounter + 65;
        QrIdFragment$$StateSaver.notifyCounter = first % 128;
        if (first % 2 == 0) {
            // The key "Callback" is the stored name, not the field name. Renaming it here without
            // renaming it in restore means the callback comes back as whatever the helper returns
            // for an absent key.
            QrIdFragment$$StateSaver.HELPER.putString(bundle, "Callback", t.callback);
        }
        else {
            QrIdFragment$$StateSaver.HELPER.putString(bundle, "Callback", t.callback);
            final Object[] array = null;
            final int length = array.length;
        }
        final int counter = QrIdFragment$$StateSaver.cancelCounter;
        final int sum = (counter & 0x6E) + (counter | 0x6E);
        final int second = (sum & ~0) + (sum | 0xFFFFFFFF);
        QrIdFragment$$StateSaver.notifyCounter = second % 128;
        if (second % 2 != 0) {
            QrIdFragment$$StateSaver.HELPER.putString(bundle, "ClientId", t.clientId);
            final Object[] array = null;
            final int length = array.length;
        }
        else {
            QrIdFragment$$StateSaver.HELPER.putString(bundle, "ClientId", t.clientId);
        }
        // The view index is stored as an int. Restore must read it with getInt under the same key,
        // since the key alone does not carry its type.
        QrIdFragment$$StateSaver.HELPER.putInt(bundle, "CurrentViewIndex", t.currentViewIndex);
        QrIdFragment$$StateSaver.HELPER.putBoolean(bundle, "DoNotOverrideAnimation", t.doNotOverrideAnimation);
        final int counter1 = QrIdFragment$$StateSaver.cancelCounter;
        final int sum1 = ((counter1 | 0x5C) << 1) - (counter1 ^ 0x5C);
        QrIdFragment$$StateSaver.notifyCounter = ((sum1 & ~0) + (sum1 | 0xFFFFFFFF)) % 128;
        // The key is spelled "FromNFC" while the field is fromNfc. The key spelling is what must
        // match restore, not the field name.
        QrIdFragment$$StateSaver.HELPER.putBoolean(bundle, "FromNFC", t.fromNfc);
        // The state string is read into a local before the counter update. The value written under
        // "State" is therefore the field as it stood at this point.
        final String state = t.state;
        final int counter2 = QrIdFragment$$StateSaver.cancelCounter;
        final int n = (counter2 ^ 0x46) + ((counter2 & 0x46) << 1) - 1;
        QrIdFragment$$StateSaver.notifyCounter = n % 128;
        if (n % 2 != 0) {
            QrIdFragment$$StateSaver.HELPER.putString(bundle, "State", state);
            final Object[] array2 = null;
            final int length2 = array2.length;
        }
        else {
            QrIdFragment$$StateSaver.HELPER.putString(bundle, "State", state);
        }
        final int counter3 = QrIdFragment$$StateSaver.cancelCounter;
        final int both = counter3 & 0x21;
        final int shifted = (counter3 ^ 0x21 | both) << 1;
        final int negated = -((counter3 | 0x21) & ~both);
        QrIdFragment$$StateSaver.notifyCounter = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
    }
    
    /**
     * Overwrites all six fields of the target from the bundle, under the same keys save used. The
     * target should be the same kind of object that was saved, since every field is replaced
     * whether or not the bundle held a value for it.
     */
    public void restore(final T t, final Bundle bundle) {
        final int notify = QrIdFragment$$StateSaver.notifyCounter;
        final int first = (notify & 0x3A) + (notify | 0x3A) - 0 - 1;
        QrIdFragment$$StateSaver.cancelCounter = first % 128;
        if (first % 2 == 0) {
            t.callback = QrIdFragment$$StateSaver.HELPER.getString(bundle, "Callback");
            int quotient = 67 / 0;
        }
        else {
            t.callback = QrIdFragment$$StateSaver.HELPER.getString(bundle, "Callback");
        }
        // Unlike the other fields, clientId is assigned directly with no branch around it.
        t.clientId = QrIdFragment$$StateSaver.HELPER.getString(bundle, "ClientId");
        final int second = QrIdFragment$$StateSaver.notifyCounter + 83;
        QrIdFragment$$StateSaver.cancelCounter = second % 128;
        t.currentViewIndex = QrIdFragment$$StateSaver.HELPER.getInt(bundle, "CurrentViewIndex");
        final int notify1 = QrIdFragment$$StateSaver.notifyCounter;
        final int both = notify1 & 0x27;
        final int third = both - ~(notify1 ^ 0x27 | both) - 1;
        QrIdFragment$$StateSaver.cancelCounter = third % 128;
        final boolean fromNfc;
        if (third % 2 == 0) {
            t.doNotOverrideAnimation = QrIdFragment$$StateSaver.HELPER.getBoolean(bundle, "DoNotOverrideAnimation");
            // The FromNFC value is held in a local and only stored into the field at the later
            // assignment. Both branches must set the local, because the compiler requires a final
            // local to be assigned before it is used.
            fromNfc = QrIdFragment$$StateSaver.HELPER.getBoolean(bundle, "FromNFC");
            int quotient = 25 / 0;
        }
        else {
            t.doNotOverrideAnimation = QrIdFragment$$StateSaver.HELPER.getBoolean(bundle, "DoNotOverrideAnimation");
            fromNfc = QrIdFragment$$StateSaver.HELPER.getBoolean(bundle, "FromNFC");
        }
        final int notify2 = QrIdFragment$$StateSaver.notifyCounter;
        final int both2 = notify2 & 0x5F;
        final int shifted = (notify2 ^ 0x5F | both2) << 1;
        final int negated = -((notify2 | 0x5F) & ~both2);
        final int fourth = (shifted ^ negated) + ((negated & shifted) << 1);
        QrIdFragment$$StateSaver.cancelCounter = fourth % 128;
        t.fromNfc = fromNfc;
        // As with fromNfc, the State value is read first and assigned to the field after the
        // counter update. The field ends up equal to what the bundle held under "State".
        final String state = QrIdFragment$$StateSaver.HELPER.getString(bundle, "State");
        final int cancel = QrIdFragment$$StateSaver.cancelCounter;
        QrIdFragment$$StateSaver.notifyCounter = ((cancel ^ 0xD) + ((cancel & 0xD) << 1)) % 128;
        t.state = state;
        final int cancel1 = QrIdFragment$$StateSaver.cancelCounter;
        QrIdFragment$$StateSaver.notifyCounter = (((cancel1 | 0x74) << 1) - (cancel1 ^ 0x74) - 1) % 128;
    }
}
