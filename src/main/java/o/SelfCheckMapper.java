/*
 * Function that keeps a DAO and a self-check response and, when invoked, passes both with the
 * given continuation to the DAO's access$1200.
 */
package o;

import sg.zentanix.model.SafeEntrySelfCheckResponse;

final class SelfCheckMapper implements Function {
   private SafeEntryDao location;
   private SafeEntrySelfCheckResponse response;


   SelfCheckMapper(SafeEntryDao location, SafeEntrySelfCheckResponse response) {
      this.location = location;
      this.response = response;
   }

   public final Object invoke(Object continuation) {
      // A non-null argument that is not a ContinuationHandle makes this cast throw
      // ClassCastException.
      ContinuationHandle handle = (ContinuationHandle) continuation;
      return SafeEntryDao.access$1200(this.location, this.response, handle);
   }
}
