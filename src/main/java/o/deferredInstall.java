/*
 * Result callback for an operation with no value: after the superclass handles the bundle, it
 * completes the shared task source with null.
 */
package o;

import android.os.Bundle;

final class deferredInstall extends getInstalledLanguages<Void> {
   deferredInstall(writeBool.getDefaultImpl service, com.google.android.play.core.tasks.i taskSource) {
      super(service, taskSource);
   }

   @Override
   public final void notify(Bundle bundle) {
      super.notify(bundle);
      this.taskSource.e((Void) null);
   }
}
