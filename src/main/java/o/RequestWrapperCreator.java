package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestWrapperCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.cancel(parcel);
      CredentialRequest credentialRequest = null;

      // Reading stops at the end position returned by SafeParcelReader.cancel. Any field id other
      // than 1 goes to SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper instead, and if
      // field 1 never appears the wrapper gets null.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.INotificationSideChannel(parcel);
         switch (SafeParcelReader.notify(header)) {
            case 1:
               credentialRequest = SafeParcelReader.INotificationSideChannel(parcel, header, CredentialRequest.CREATOR);
               break;
            default:
               SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
         }
      }

      SafeParcelReader.read(parcel, end);
      return new RequestWrapper(credentialRequest);
   }

   @Override
   public final Object[] newArray(int size) {
      return new RequestWrapper[size];
   }
}
