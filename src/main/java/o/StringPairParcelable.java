/*
 * Parcelable pair of strings written as safe-parcel fields 1 and 2 between begin and finish header
 * calls. It is rebuilt through CREATOR, and the getters expose the stored values unchanged.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends BaseSafeParcelable {
   public StringPairParcelable(String first, String second) {
      this.first = first;
      this.second = second;
   }

   /**
    * The Parcelable framework uses this creator to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairParcelableCreator();
   private final String first;
   private final String second;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = AuthParcelHelper.beginObjectHeader(parcel);
      // Field ids 1 and 2 fix which string is which in the written layout.
      AuthParcelHelper.writeString(parcel, 1, this.first, false);
      AuthParcelHelper.writeString(parcel, 2, this.second, false);
      AuthParcelHelper.finishObjectHeader(parcel, start);
   }

   public final String getSecond() {
      return this.second;
   }

   public final String getFirst() {
      return this.first;
   }
}
