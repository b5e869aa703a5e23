package sg.zentanix.sgid.fragment;

import o.AppContext;
import o.ValueProvider;

public final class SgidResetFragment_MembersInjector {
   private ValueProvider<AppContext> appProvider;

   /**
    * Stores app on the fragment with no null check.
    */
   public static void injectApp(SgidResetFragment instance, AppContext app) {
      instance.app = app;
   }
}
