/*
 * Builds an InboxDB on demand: get() pulls the NdiApplication from the provider given to create
 * and hands it to the shared InboxModule.INSTANCE, which creates the database.
 */
package sg.zentanix.sgnotify.di.module;

import java.util.Objects;
import javax.inject.Provider;

import app.NdiApplication;
import dagger.internal.Factory;

import sg.zentanix.sgnotify.db.InboxDB;

public final class InboxModule_ProvidesInboxDBFactory implements Factory<InboxDB> {
  private final Provider<NdiApplication> appProvider;

  private InboxModule_ProvidesInboxDBFactory(Provider<NdiApplication> appProvider) {
    try {
      this.appProvider = appProvider;
    } catch (NullPointerException e) {
      throw e;
    }
  }

  public static InboxModule_ProvidesInboxDBFactory create(Provider<NdiApplication> appProvider) {
    try {
      return new InboxModule_ProvidesInboxDBFactory(appProvider);
    } catch (IllegalStateException ex) {
      throw ex;
    }
  }

  @Override
  public final InboxDB get() {
    // The application is read here on each call, not when the factory is built.
    NdiApplication app = appProvider.get();
    InboxModule module = InboxModule.INSTANCE;
    InboxDB db = module.providesInboxDB(app);
    // A null from providesInboxDB becomes a NullPointerException with this message, so callers
    // never receive null.
    Objects.requireNonNull(db, "Cannot return null from a non-@Nullable @Provides method");
    return db;
  }
}
