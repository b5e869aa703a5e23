/*
 * Saves the fragment's NRIC-display flag into a Bundle and restores it, with each direction first
 * delegating to the parent saver so inherited fields are handled too.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

public class IdentityCardFragment$$StateSaver<T extends IdentityCardFragment> extends BaseAuthenticatedFragment$$StateSaver<T> {

	private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
	private static final InjectionHelper HELPER = new InjectionHelper("sg.zentanix.fragment.IdentityCardFragment$$StateSaver", BUNDLERS);

	@Override
	public void save(T target, Bundle state) {
		super.save( target, state);
		// The "DisplayingNric" key must match the one read in restore, or the flag is lost.
		HELPER.putBoolean( state, "DisplayingNric", target.getDisplayingNric());
	}

	@Override
	public void restore(T target, Bundle state) {
		super.restore( target, state);
		// Reads back the flag under the same key used in save.
		target.setDisplayingNric(HELPER.getBoolean( state, "DisplayingNric"));
	}
}
