/*
 * Context-available listener that forwards each callback to its owning CallbackDispatcher's
 * performCancel.
 */
package o;

import android.content.Context;

final class DispatchCallback implements androidx.activity.contextaware.OnContextAvailableListener {
   private static int lastSlot = 0;
   private static int nextSlot = 1;
   private CallbackDispatcher owner;

   DispatchCallback(CallbackDispatcher dispatcher) {
      this.owner = dispatcher;
   }

   public final void onContextAvailable(Context context) {
      int slot = lastSlot;
      // lastSlot keeps its initial 0, so the sum is 0 + 107 = 107, which is odd and selects the
      // first branch.
      int sum = (slot & 107) + (slot | 107);
      nextSlot = sum % 128;
      if (sum % 2 != 0) {
         this.owner.performCancel();
      } else {
         this.owner.performCancel();
         int trap = 76 / 0;
      }
   }
}
