/*
 * Supplies a ReviewManager to Dagger. Each get() fetches a Context from the injected provider,
 * hands it to AppStoreModule.INSTANCE.provideReviewManager and returns that object; nothing is
 * cached, so repeated calls reach the module again.
 */
package sg.zentanix.appstore.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppStoreModule_ProvideReviewManagerFactory implements Factory {
   private final Provider<Context> contextProvider;

   private AppStoreModule_ProvideReviewManagerFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   /**
    * Static entry point for building the factory, because the constructor is private.
    */
   public static AppStoreModule_ProvideReviewManagerFactory createReviewManagerFactory(Provider<Context> contextProvider) {
      return new AppStoreModule_ProvideReviewManagerFactory(contextProvider);
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      ReviewManager manager = AppStoreModule.INSTANCE.provideReviewManager(context);
      // A null from the module is rejected with NullPointerException.
      if (manager != null) {
         return manager;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }
}
