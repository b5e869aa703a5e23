/*
 * Parcelable holder of a string id, a list of MultiFactorInfoEntry items and a zze value. It
 * writes them as safe-parcel fields 1 to 3 and rebuilds them through the CREATOR.
 * getMultiFactorInfos converts the stored entries into public MultiFactorInfo objects through
 * AuthParcelHelper.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.zze;

import java.util.List;

public final class MultiFactorInfoParcelable extends BaseSafeParcelable {
   final String id;
   final List<MultiFactorInfoEntry> helpers;
   final zze info;

   public MultiFactorInfoParcelable(String id, List<MultiFactorInfoEntry> helpers, zze info) {
      this.id = id;
      this.helpers = helpers;
      this.info = info;
   }

   public final List<MultiFactorInfo> getMultiFactorInfos() {
      // The conversion runs again on every call, using the list reference the constructor stored.
      return AuthParcelHelper.toMultiFactorInfoList(this.helpers);
   }

   public static final Parcelable.Creator<MultiFactorInfoParcelable> CREATOR = new MultiFactorInfoParcelableCreator();

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // start is handed back to finishObjectHeader, so the two calls must wrap all field writes.
      int start = AuthParcelHelper.beginObjectHeader(parcel);
      AuthParcelHelper.writeString(parcel, 1, this.id, false);
      AuthParcelHelper.writeTypedList(parcel, 2, this.helpers, false);
      // Only the nested parcelable gets flags, and the string and list writes take none.
      AuthParcelHelper.writeParcelable(parcel, 3, this.info, flags, false);
      AuthParcelHelper.finishObjectHeader(parcel, start);
   }

   public final String getId() {
      return this.id;
   }

   public final zze getInfo() {
      return this.info;
   }
}
