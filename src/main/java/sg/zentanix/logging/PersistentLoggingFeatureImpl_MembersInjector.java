/*
 * Stores a lazily obtained PersistentLoggingDB handle in the database field of a
 * PersistentLoggingFeatureImpl; the logging component calls injectDatabase when it injects that
 * instance.
 */
package sg.zentanix.logging;

import dagger.Lazy;

import javax.inject.Provider;

import sg.zentanix.logging.db.PersistentLoggingDB;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersistentLoggingFeatureImpl_MembersInjector {
  private Provider<PersistentLoggingDB> databaseProvider;
  public static void injectDatabase(PersistentLoggingFeatureImpl instance, Lazy<PersistentLoggingDB> database) {
    instance.database = database;
  }
}
