/*
 * Result callback for an integer-valued operation: once the superclass has processed the code and
 * bundle, it completes the task source with that same int.
 */
package o;

import android.os.Bundle;

final class deferredLanguageInstall extends getInstalledLanguages<Integer> {
   deferredLanguageInstall(writeBool.getDefaultImpl service, com.google.android.play.core.tasks.i taskSource) {
      super(service, taskSource);
   }

   @Override
   public final void onResult(int value, Bundle bundle) {
      super.onResult(value, bundle);
      this.taskSource.e(value);
   }
}
