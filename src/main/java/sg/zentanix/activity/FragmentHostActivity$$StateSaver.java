/*
 * Copies a HostState target's flags and orgDestination ints into a Bundle and back, on top of the
 * parent saver, which handles its own fields first. Each untyped overload casts its argument to
 * HostState and passes it to the typed save or restore, so a target that is not a HostState throws
 * ClassCastException.
 */
package sg.zentanix.activity;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import auth.HostState;
import auth.IdState;
import auth.TaggedState;

public class FragmentHostActivity$$StateSaver<T extends HostState> extends BaseCheckedActivity$$StateSaver {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * The helper is static, so all instances share it; its BUNDLERS map gets no entries in this
     * class.
     */
    private static InjectionHelper HELPER = new InjectionHelper("sg.zentanix.activity.FragmentHostActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(Object obj, Bundle bundle) {
        restore((T) ((HostState) obj), bundle);
    }

    @Override
    public void restore(TaggedState taggedState, Bundle bundle) {
        restore((T) ((HostState) taggedState), bundle);
    }

    @Override
    public void restore(IdState idState, Bundle bundle) {
        restore((T) ((HostState) idState), bundle);
    }

    @Override
    public void save(Object obj, Bundle bundle) {
        save((T) ((HostState) obj), bundle);
    }

    @Override
    public void save(TaggedState taggedState, Bundle bundle) {
        save((T) ((HostState) taggedState), bundle);
    }

    @Override
    public void save(IdState idState, Bundle bundle) {
        save((T) ((HostState) idState), bundle);
    }

    public void save(T t, Bundle bundle) {
        super.save(t, bundle);
        HELPER.putInt(bundle, "Flags", t.flags);
        HELPER.putInt(bundle, "OrgDestination", t.orgDestination);
    }

    public void restore(T t, Bundle bundle) {
        super.restore(t, bundle);
        // These keys must match the ones written in save, or restore reads values other than those
        // saved.
        t.flags = HELPER.getInt(bundle, "Flags");
        t.orgDestination = HELPER.getInt(bundle, "OrgDestination");
    }
}
