/*
 * Assembles the PushDataHandler for injection from an InboxPushDataHandler and a
 * SilentPushHandler, each fetched from its own provider. get() gets the inbox handler first, then
 * the silent push handler, and passes both in that order to
 * PushDataHandlerModule.INSTANCE.providesPushDataHandler. It returns the result only if it is not
 * null. create is the only entry point, since the constructor is private, and each instance holds
 * just the two providers.
 */
package sg.zentanix.sgnotify.di.module;

import java.util.Objects;

import o.PushDataHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

import sg.zentanix.sgnotify.utility.InboxPushDataHandler;
import sg.zentanix.sgnotify.utility.SilentPushHandler;

/**
 * Combines an InboxPushDataHandler and a SilentPushHandler into the single PushDataHandler that
 * PushDataHandlerModule returns.
 */
public final class PushDataHandlerModule_ProvidesPushDataHandlerFactory implements Factory<PushDataHandler> {
    private static int currentState = 1;
    /**
     * Both provider fields are final and set once by the private constructor. Neither is checked
     * for null, so a missing provider surfaces as a NullPointerException in get().
     */
    private final Provider<InboxPushDataHandler> inboxPushDataHandlerProvider;
    private final Provider<SilentPushHandler> silentPushHandlerProvider;
    private static int nextState;

    private PushDataHandlerModule_ProvidesPushDataHandlerFactory(Provider<InboxPushDataHandler> provider, Provider<SilentPushHandler> provider2) {
        try {
            this.inboxPushDataHandlerProvider = provider;
        } catch (NumberFormatException e) {
            throw e;
        }
        try {
            this.silentPushHandlerProvider = provider2;
        } catch (NumberFormatException e2) {
            throw e2;
        }
    }

    /**
     * Argument order matters: the first provider must supply the inbox handler and the second the
     * silent push handler, matching both the constructor and the order of arguments in the module
     * call.
     */
    public static PushDataHandlerModule_ProvidesPushDataHandlerFactory create(Provider<InboxPushDataHandler> provider, Provider<SilentPushHandler> provider2) {
        PushDataHandlerModule_ProvidesPushDataHandlerFactory pushDataHandlerModule_ProvidesPushDataHandlerFactory = new PushDataHandlerModule_ProvidesPushDataHandlerFactory(provider, provider2);
        try {
            int i = currentState + 31;
            try {
                nextState = i % 128;
                int i3 = i % 2;
                return pushDataHandlerModule_ProvidesPushDataHandlerFactory;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (IllegalStateException e2) {
            throw e2;
        }
    }

    @Override
    public final PushDataHandler get() {
        try {
            int i = nextState;
            int i2 = i + 81;
            currentState = i2 % 128;
            InboxPushDataHandler inboxPushDataHandler;
            Provider<SilentPushHandler> provider;
            try {
                // The inbox handler is resolved before the silent push provider is asked for
                // anything. A failure in the inbox provider therefore ends get() without any call
                // to the silent push provider.
                inboxPushDataHandler = this.inboxPushDataHandlerProvider.get();
                provider = this.silentPushHandlerProvider;
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            } catch (IllegalStateException e) {
                throw e;
            } catch (ArrayStoreException e2) {
                throw e2;
            } catch (Exception e3) {
                throw e3;
            }
            int i3 = nextState;
            int i4 = i3 + 61;
            currentState = i4 % 128;
            try {
                SilentPushHandler silentPushHandler = provider.get();
                // Both providers are asked again on every get(), so which handler instances are
                // combined here depends on the scopes those providers have.
                PushDataHandler providesPushDataHandler = PushDataHandlerModule.INSTANCE.providesPushDataHandler(inboxPushDataHandler, silentPushHandler);
                if (i4 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                // A null from the module throws NullPointerException here, so callers never
                // receive a null PushDataHandler.
                Objects.requireNonNull(providesPushDataHandler, "Cannot return null from a non-@Nullable @Provides method");
                int i5 = currentState;
                int i6 = (i5 ^ 73) + ((i5 & 73) << 1);
                nextState = i6 % 128;
                int i7 = (i6 % 2 == 0 ? ',' : '%') != '%' ? 0 : 7;
                PushDataHandler dataHandler = providesPushDataHandler;
                if (i7 != 7) {
                    return dataHandler;
                }
                Object obj = null;
                obj.hashCode();
                return dataHandler;
            } catch (NumberFormatException e4) {
                throw e4;
            }
        } catch (UnsupportedOperationException e5) {
            throw e5;
        }
    }
}
