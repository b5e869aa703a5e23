/*
 * Saves the fragment's entered flag into a Bundle under the key "Entered" and reads it back, as an
 * Injector for the Evernote state library. The Object-typed overrides cast the target to T and
 * delegate to the typed overloads, which go through the shared InjectionHelper. Two static
 * counters, appState and restartState, are recomputed mod 128 on every call. Their parity decides
 * which branch runs, so behavior depends on how many calls came before. Checked throwables pass
 * out unchecked via sneakyThrow.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class EServiceMainFragment$$StateSaver<T extends EServiceMainFragment> extends Injector.Object {
	private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();;

	/**
	 * Every read and write of the "Entered" key goes through this helper, which is built from this
	 * class's name and BUNDLERS.
	 */
	private static InjectionHelper HELPER = new InjectionHelper("sg.zentanix.fragment.EServiceMainFragment$$StateSaver", BUNDLERS);;
	// Rolling counters; their parity selects the path taken by each call
	private static int appState = 1;
	private static int restartState;

	static {
		// Starting from appState = 1, seed is 62, which is even, so nothing is thrown. Then next
		// is 62 + 99 = 161, which is odd, leaving restartState = 62 and appState = 33 once the
		// class is initialized.
		int seed = appState + 61;
		restartState = seed % 128;
		if (seed % 2 != 0) {
			throw new NullPointerException();
		}
		int next = restartState + 99;
		appState = next % 128;
		if (next % 2 == 0) {
			throw new NullPointerException();
		}
	}

	@Override
	public void restore(Object target, Bundle source) {
		try {
			restartState = (appState + 25) % 128;
			try {
				restore((T) target, source);
			} catch (Exception e) {
				throw e;
			}
			int next = appState + 87;
			restartState = next % 128;
			if (next % 2 != 0) {
				throw new ArithmeticException("/ by zero");
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void save(Object target, Bundle source) {
		try {
			// On the first call after initialization appState is 33, so next is 132, restartState
			// becomes 4 and the even branch runs.
			int next = appState + 99;
			restartState = next % 128;
			if (next % 2 == 0) {
				save((T) target, source);
				// This uses restartState as the typed save left it, which is (appState + 35) %
				// 128. From appState 33 that is 68, giving 143, so appState becomes 15 and the odd
				// result skips the throw.
				int following = restartState + 75;
				appState = following % 128;
				following %= 2;
				if (following == 0) {
					throw new NullPointerException();
				}
			} else {
				try {
					save((T) target, source);
				} catch (Exception e) {
					throw e;
				}
				throw new ArithmeticException("/ by zero");
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void save(T target, Bundle source) {
		try {
			restartState = (appState + 123) % 128;
			HELPER.putBoolean(source, "Entered", target.entered);
			int following = appState + 35;
			restartState = following % 128;
			following %= 2;
			if (following != 0) {
				throw new NullPointerException();
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void restore(T target, Bundle source) {
		try {
			// target.entered is assigned only when restartState + 83 is odd, that is, when
			// restartState is even; the other branch reads the key without storing the result.
			int next = restartState + 83;
			appState = next % 128;
			if (next % 2 == 0) {
				try {
					HELPER.getBoolean(source, "Entered");
				} catch (IllegalStateException e) {
					throw e;
				}
				throw new ArithmeticException("/ by zero");
			} else {
				target.entered = HELPER.getBoolean(source, "Entered");
				int following = restartState + 123;
				appState = following % 128;
				following %= 2;
			}
		} catch (UnsupportedOperationException ex) {
			throw ex;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Erasure makes the cast to E a no-op, so checked throwables escape without wrapping; callers
	 * use the return type only to write throw.
	 */
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
