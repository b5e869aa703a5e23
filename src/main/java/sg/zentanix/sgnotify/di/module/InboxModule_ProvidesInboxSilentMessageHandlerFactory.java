/*
 * Supplies a SilentPushHandler when asked: get() reads the NdiApplication from its provider and
 * passes it to InboxModule.INSTANCE.providesInboxSilentMessageHandler, the same module singleton
 * the InboxDB factory uses.
 */
package sg.zentanix.sgnotify.di.module;

import java.util.Objects;
import javax.inject.Provider;

import app.NdiApplication;
import dagger.internal.Factory;

import sg.zentanix.sgnotify.utility.SilentPushHandler;

public final class InboxModule_ProvidesInboxSilentMessageHandlerFactory implements Factory<SilentPushHandler> {
  private final Provider<NdiApplication> appProvider;

  private InboxModule_ProvidesInboxSilentMessageHandlerFactory(
      Provider<NdiApplication> appProvider
  ) {
    try {
      this.appProvider = appProvider;
    } catch (UnsupportedOperationException ex) {
      throw ex;
    }
  }

  /**
   * The constructor is private, so this is the only way to build the factory; it stores the
   * provider without reading it.
   */
  public static InboxModule_ProvidesInboxSilentMessageHandlerFactory create(
      Provider<NdiApplication> appProvider) {
    try {
      return new InboxModule_ProvidesInboxSilentMessageHandlerFactory(appProvider);
    } catch (ArrayStoreException ex) {
      throw ex;
    }
  }

  @Override
  public final SilentPushHandler get() {
    NdiApplication app = appProvider.get();
    InboxModule module = InboxModule.INSTANCE;
    SilentPushHandler handler = module.providesInboxSilentMessageHandler(app);
    // A null handler is turned into a NullPointerException with this message rather than returned
    // to the caller.
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
