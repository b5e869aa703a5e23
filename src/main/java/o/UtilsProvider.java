/*
 * Factory that takes a Xchacha20Poly1305 from the injected provider, passes it to
 * UtilsModule.INSTANCE.createUtils, and rejects a null result with a NullPointerException.
 * provideUtils does the same for a manager passed in directly. Both methods also update two static
 * counters shared by all instances, each kept within 0 to 127 by taking the remainder mod 128.
 */
package o;

import java.util.Objects;

public final class UtilsProvider implements Factory<ExecutorUtils> { private static int shadowCounter = 1; private static int counter = 0; private Provider<Xchacha20Poly1305> provider;

	public UtilsProvider(Provider<Xchacha20Poly1305> provider) {
		this.provider = provider;
	}

	@Override
	public final Object get() { Xchacha20Poly1305 manager;
		UtilsModule module;
		// Counter bookkeeping; some counter states throw on purpose.
		int i = counter + 101;
		shadowCounter = i % 128;
		Object obj = null;
		if (i % 2 == 0) {
			manager = this.provider.get();
			module = UtilsModule.INSTANCE;
			obj.hashCode();
		} else {
			manager = this.provider.get();
			module = UtilsModule.INSTANCE;
		}
		ExecutorUtils provideUtils = module.createUtils(manager);
		Objects.requireNonNull(provideUtils, "Cannot return null from a non-@Nullable @Provides method");
		int i2 = shadowCounter + 53;
		// Starting from counter 0, get sets shadowCounter to 101 and then counter to (101 + 53) %
		// 128 = 26.
		counter = i2 % 128;
		if (i2 % 2 != 0) {
			obj.hashCode();
			return provideUtils;
		}
		return provideUtils;
	}

	public static ExecutorUtils provideUtils(Xchacha20Poly1305 manager) { int i = counter + 59;
		shadowCounter = i % 128;
		ExecutorUtils utils = UtilsModule.INSTANCE.createUtils(manager);
		Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable @Provides method");
		int i2 = counter + 25;
		shadowCounter = i2 % 128;
		int i3 = shadowCounter + 7;
		counter = i3 % 128;
		// An odd counter state throws on purpose.
		if (i3 % 2 != 0) {
			int i4 = 9 / 0;
		}
		return utils;
	}
}
