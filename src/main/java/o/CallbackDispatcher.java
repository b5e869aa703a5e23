/*
 * Abstract activity base that defers injection until a context is available: the constructor
 * registers a DispatchCallback, whose listener calls performCancel. On its injecting path,
 * performCancel sets the dispatching flag, gets the generated component as an ActivityInjector and
 * passes this instance to notify. The static lastSlot and nextSlot counters are shared by all
 * instances, and the parity of their bitwise sums picks the branch.
 */
package o;

import android.content.Context;
import android.content.res.Resources;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CallbackDispatcher
extends CoreActivity {
   private static int lastSlot = 0;
   private static int nextSlot = 1;
   /**
    * Set to true just before injection; when it is already true, the even-parity path skips
    * straight to the final counter update.
    */
   private boolean dispatching;

   /**
    * Registers a callback bound to this instance that later runs performCancel.
    */
   CallbackDispatcher() {
      this.dispatching = false;
      this.addOnContextAvailableListener(new DispatchCallback(this));
   }

   public void attachBaseContext(Context context) {
      super.attachBaseContext(context);
   }

   // The slot counters change on every path; an odd parity runs into a division by zero.
   @Override
   protected final void performCancel() {
      // This equals nextSlot + 69, since (a|b)*2 - (a^b) is a+b; with nextSlot 1 the sum is 70,
      // lastSlot becomes 70 and the even branch runs.
      int sum = ((nextSlot | 69) << 1) - (nextSlot ^ 69);
      lastSlot = sum % 128;
      label: {
         if (sum % 2 == 0) {
            if (this.dispatching) {
               break label;
            }
         } else {
            boolean wasDispatching = this.dispatching;
            int trap = 95 / 0;
            if (wasDispatching) {
               break label;
            }
         }

         int slot = nextSlot;
         int common = slot & 89;
         int combined = slot ^ 89 | common;
         // Since common is slot&89 and combined reduces to slot|89, this is another sum, slot +
         // 89.
         sum = (common ^ combined) + ((combined & common) << 1);
         lastSlot = sum % 128;
         this.dispatching = true;
         // This instance must also be a VideoPlayerActivity, or the casts throw
         // ClassCastException.
         Object component = ((GeneratedComponentManager<?>)this).generatedComponent();
         slot = lastSlot;
         common = slot & 27;
         sum = ((slot | 27) & ~common) + (common << 1);
         nextSlot = sum % 128;
         if (sum % 2 == 0) {
            ((ActivityInjector)component).notify((VideoPlayerActivity)this);
            int trap = 36 / 0;
         } else {
            ((ActivityInjector)component).notify((VideoPlayerActivity)this);
         }

         slot = nextSlot;
         sum = ((slot ^ 115 | slot & 115) << 1) - ~-(~slot & 115 | slot & ~115) - 1;
         lastSlot = sum % 128;
      }

      int slot = nextSlot;
      // (slot&41) + (slot|41) is slot + 41, taken modulo 128.
      lastSlot = ((slot & 41) + (slot | 41)) % 128;
   }

   public Context getApplicationContext() {
      return super.getApplicationContext();
   }

   public Context getBaseContext() {
      return super.getBaseContext();
   }

   public Resources getResources() {
      return super.getResources();
   }

   public void onPause() {
      super.onPause();
   }

   public void onResume() {
      super.onResume();
   }
}
