/*
 * Copies the fragment's qrCodeExpired flag into a Bundle under the key "QrCodeExpired" and back
 * again, as an Injector for the Evernote state library. The untyped save and restore overrides
 * cast the target to T and delegate to the typed overloads, which read and write through the
 * shared InjectionHelper. Two static counters, stateFlag and stateCounter, are recomputed mod 128
 * on each call. The parity of each new value picks which of two branches runs, so the path a call
 * takes depends on the calls made before it. Checked throwables are rethrown unchecked through
 * sneakyThrow.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class DocWalletQrFragment$$StateSaver<T extends DocWalletQrFragment> extends Injector.Object {
	/**
	 * An empty map handed to HELPER; nothing in this class adds entries to it.
	 */
	private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();;

	/**
	 * The helper is built from this class's fully qualified name and BUNDLERS, and every Bundle
	 * read and write below goes through it.
	 */
	private static final InjectionHelper HELPER = new InjectionHelper("sg.zentanix.fragment.DocWalletQrFragment$$StateSaver", BUNDLERS);;
	// Rolling counters; their parity selects the path taken by each call
	private static int stateFlag;
	private static int stateCounter = 1;

	static {
		// stateFlag still holds its default 0 here, so stateCounter starts at 17.
		stateCounter = (stateFlag + 17) % 128;
	}

	@Override
	public void restore(Object target, Bundle source) {
		try {
			stateFlag = (stateCounter + 84 - 1) % 128;
			// With stateCounter at its initial 17, 17 + 83 = 100 is even, so the first restore
			// takes this branch.
			if ((stateCounter + 84 - 1) % 2 == 0) {
				restore((T) target, source);
				int counter = stateCounter;
				stateFlag = (((counter | 103) << 1) - (counter ^ 103)) % 128;
				int parity = (((counter | 103) << 1) - (counter ^ 103)) % 2;
			} else {
				try {
					restore((T) target, source);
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

	@Override
	public void save(Object target, Bundle source) {
		try {
			int next = stateFlag + 25;
			stateCounter = next % 128;
			if (next % 2 == 0) {
				save((T) target, source);
				throw new NullPointerException();
			} else {
				try {
					save((T) target, source);
				} catch (Exception e) {
					throw e;
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void save(T target, Bundle source) {
		try {
			int counter = stateCounter;
			// (counter & 51) + (counter | 51) always equals counter + 51, so the branch depends
			// only on counter's parity; 17 gives 68, which is even and selects the else branch.
			stateFlag = ((counter & 51) + (counter | 51)) % 128;
			if (((counter & 51) + (counter | 51)) % 2 != 0) {
				HELPER.putBoolean(source, "QrCodeExpired", target.qrCodeExpired);
				throw new NullPointerException();
			} else {
				try {
					HELPER.putBoolean(source, "QrCodeExpired", target.qrCodeExpired);
				} catch (Exception e) {
					throw e;
				}
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void restore(T target, Bundle source) {
		try {
			int counter = stateCounter;
			// (counter ^ 7) + ((counter & 7) << 1) equals counter + 7; for 17 that gives 24, which
			// is even, so the value is read in the else branch.
			stateFlag = ((counter ^ 7) + ((counter & 7) << 1)) % 128;
			if (((counter ^ 7) + ((counter & 7) << 1)) % 2 != 0) {
				target.qrCodeExpired = HELPER.getBoolean(source, "QrCodeExpired");
				throw new NullPointerException();
			} else {
				try {
					target.qrCodeExpired = HELPER.getBoolean(source, "QrCodeExpired");
				} catch (RuntimeException e) {
					throw e;
				}
			}
		} catch (IllegalArgumentException ex) {
			throw ex;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to E is erased at run time, so any Throwable, checked or not, leaves unwrapped; the
	 * RuntimeException return type only lets callers write throw sneakyThrow(...).
	 */
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
