/*
 * Static helper that assigns a given ViewModelFactory to a SgidRequestSendingFragment's
 * viewModelFactory field, overwriting any earlier value.
 */
package sg.zentanix.sgid.fragment;

import javax.inject.Provider;
import o.ViewModelFactory;

public final class SgidRequestSendingFragment_MembersInjector {
   private Provider<ViewModelFactory> viewModelFactoryProvider;

   public static void injectViewModelFactory(SgidRequestSendingFragment instance, ViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
