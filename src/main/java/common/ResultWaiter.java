/*
 * Passes one Bundle from receiveBundle to a thread blocked in waitForResult. The AtomicReference
 * both holds the Bundle and serves as the monitor for both sides.
 */
package common;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter extends BundleReceiver {
	/**
	 * Because this flag is set under the lock, a result that arrives before waiting skips the
	 * wait.
	 */
	private boolean ready;

	private final AtomicReference<Bundle> result = new AtomicReference<>();

	/**
	 * The value is read under key "r". A null bundle or absent value gives null, and a wrong type
	 * is logged and rethrown.
	 */
	public static final <T> T castResult(Bundle bundle, Class<T> cls) {
		if (bundle != null) {
			Object obj = bundle.get("r");
			if (obj != null) {
				try {
					return cls.cast(obj);
				} catch (ClassCastException e) {
					Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s",
						cls.getCanonicalName(), obj.getClass().getCanonicalName()), e);
					throw e;
				}
			}
		}
		return null;
	}

	public final Bundle waitForResult(long timeoutMillis) {
		synchronized (result) {
			if (!ready) {
				try {
					// On timeout this returns with the reference possibly still null. A timeout of
					// 0 waits with no limit.
					result.wait(timeoutMillis);
				} catch (InterruptedException e) {
					return null;
				}
			}
			return result.get();
		}
	}

	@Override
	public final void receiveBundle(Bundle bundle) {
		synchronized (result) {
			try {
				result.set(bundle);
				ready = true;
			} finally {
				// Only one waiting thread is woken.
				result.notify();
			}
		}
	}

	public final String waitForString(long timeoutMillis) {
		return castResult(waitForResult(timeoutMillis), String.class);
	}
}
