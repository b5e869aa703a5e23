package sg.zentanix.sgid.fragment;

import app.NdiApplication;
import o.ValueProvider;

public final class SgidResetFragment_MembersInjector {
   private ValueProvider<NdiApplication> appProvider;

   /**
    * Stores app on the fragment with no null check.
    */
   public static void injectApp(SgidResetFragment instance, NdiApplication app) {
      instance.app = app;
   }
}
