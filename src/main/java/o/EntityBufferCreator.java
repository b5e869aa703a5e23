/*
 * Rebuilds a StatusResponseParcel from a safe-parcel stream. The object header gives the end
 * offset, and each field header's id picks which of four values to read. The collected values then
 * go to the constructor. Also supplies typed arrays for the Parcelable framework.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.zze;

public final class EntityBufferCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new StatusResponseParcel[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end marks where this object's bytes stop, and the loop reads fields until the parcel
      // position reaches it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Status status = null;
      zze authInfo = null;
      String firstString = null;
      String secondString = null;

      while(true) {
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
               break;
            case 2:
               authInfo = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
               break;
            case 3:
               firstString = SafeParcelReader.createString(parcel, header);
               break;
            case 4:
               secondString = SafeParcelReader.createString(parcel, header);
               break;
            default:
               // Ids other than 1 to 4 are skipped, so extra fields are tolerated, and any field
               // that is absent stays null.
               SafeParcelReader.skipUnknownField(parcel, header);
            }
         }

         // Fails if the reads did not stop exactly at end, so no object is built from a misaligned
         // stream.
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new StatusResponseParcel(status, authInfo, firstString, secondString);
      }
   }
}
