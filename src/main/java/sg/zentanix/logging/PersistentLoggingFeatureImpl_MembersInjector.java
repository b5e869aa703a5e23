package sg.zentanix.logging;

import dagger.Lazy;

import o.aPd;

import sg.zentanix.logging.db.PersistentLoggingDB;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersistentLoggingFeatureImpl_MembersInjector {
  private aPd<PersistentLoggingDB> databaseProvider;
  // Stores the Lazy holder as given; the database itself is not obtained here.
  public static void injectDatabase(PersistentLoggingFeatureImpl instance, Lazy<PersistentLoggingDB> database) {
    instance.database = database;
  }
}
