/*
 * Copies a PushAuthenticationFragment's isHandled flag and request into a Bundle and back through
 * the Evernote state library's InjectionHelper. The untyped overrides cast the target and hand off
 * to the typed save and restore, which share two keys.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import sg.zentanix.fragment.PushAuthenticationFragment;

import sg.zentanix.core.model.AuthenticationRequest;

public class PushAuthenticationFragment$$StateSaver<T extends PushAuthenticationFragment> extends Injector.Object {


    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
    private static InjectionHelper HELPER;
    
    static {
        // The helper is static, so every instance of this class shares it along with the BUNDLERS
        // map.
        HELPER = new InjectionHelper("sg.zentanix.fragment.PushAuthenticationFragment$$StateSaver", BUNDLERS);
    }

    // Inside an Injector subclass the simple name Object means Injector.Object, so java.lang.Object is spelled out.
    @Override
    public void restore(java.lang.Object target, Bundle state) {
        // After erasure, T is PushAuthenticationFragment, so a target of any other type throws
        // ClassCastException here.
        this.restore((T) target, state);
    }

    @Override
    public void save(java.lang.Object target, Bundle state) {
        this.save((T) target, state);
    }

    public void save(T target, Bundle state) {
        InjectionHelper helper = HELPER;
        helper.putBoolean(state, "BioPrmptButtonPressed", target.isHandled);
        helper.putParcelable(state, "CurrentSelectedAuth", target.request);
    }

    /**
     * This reads the same keys that save writes, and the Parcelable that comes back is cast to
     * AuthenticationRequest.
     */
    public void restore(T target, Bundle state) {
        InjectionHelper helper = HELPER;
        target.isHandled = helper.getBoolean(state, "BioPrmptButtonPressed");
        target.request = (AuthenticationRequest)helper.getParcelable(state, "CurrentSelectedAuth");
    }
}
