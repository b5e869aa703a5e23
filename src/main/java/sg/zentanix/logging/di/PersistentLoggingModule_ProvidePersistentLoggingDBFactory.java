/*
 * Supplies a PersistentLoggingDB by passing the Application from appProvider to
 * PersistentLoggingModule.INSTANCE.provideLoggingDatabase, and rejects a null result with
 * NullPointerException. Instances come only from create.
 */
package sg.zentanix.logging.di;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

import sg.zentanix.logging.db.PersistentLoggingDB;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistentLoggingModule_ProvidePersistentLoggingDBFactory implements Factory<PersistentLoggingDB> {
  private final Provider<Application> appProvider;

  private PersistentLoggingModule_ProvidePersistentLoggingDBFactory(
      Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PersistentLoggingDB get() {
    // appProvider.get and the module method both run on every get call, so this factory caches
    // nothing itself.
    PersistentLoggingDB db = PersistentLoggingModule.INSTANCE.provideLoggingDatabase(appProvider.get());
    if (db == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return db;
  }

  public static PersistentLoggingModule_ProvidePersistentLoggingDBFactory create(
      Provider<Application> appProvider) {
    return new PersistentLoggingModule_ProvidePersistentLoggingDBFactory(appProvider);
  }
}
