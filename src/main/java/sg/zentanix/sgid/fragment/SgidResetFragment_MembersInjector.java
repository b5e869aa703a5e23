/*
 * Static helper that assigns a given NdiApplication to a SgidResetFragment's app field, replacing
 * any earlier value.
 */
package sg.zentanix.sgid.fragment;

import app.NdiApplication;
import javax.inject.Provider;

public final class SgidResetFragment_MembersInjector {
   private Provider<NdiApplication> appProvider;

   public static void injectApp(SgidResetFragment instance, NdiApplication app) {
      instance.app = app;
   }
}
