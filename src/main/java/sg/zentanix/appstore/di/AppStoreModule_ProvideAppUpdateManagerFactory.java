/*
 * Supplies an AppUpdateManager to Dagger. Each get() resolves a Context from the injected
 * provider, passes it to AppStoreModule.INSTANCE.provideAppUpdateManager and returns the result,
 * with no cached instance.
 */
package sg.zentanix.appstore.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppStoreModule_ProvideAppUpdateManagerFactory implements Factory {
   private final Provider<Context> contextProvider;

   private AppStoreModule_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   /**
    * This is the only way to build the factory, since the constructor is private.
    */
   public static AppStoreModule_ProvideAppUpdateManagerFactory createAppUpdateManagerFactory(Provider<Context> contextProvider) {
      return new AppStoreModule_ProvideAppUpdateManagerFactory(contextProvider);
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      AppUpdateManager manager = AppStoreModule.INSTANCE.provideAppUpdateManager(context);
      // A null result throws NullPointerException instead of reaching the injection site.
      if (manager != null) {
         return manager;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }
}
