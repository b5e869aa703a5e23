/*
 * Wraps a phone auth credential and a token string for Parcel transport. writeToParcel writes them
 * as field ids 1 and 2 inside a header opened by ParcelWriter.beginHeader. It then closes the
 * header with finishHeader, passing the position that beginHeader returned. Reading is handled by
 * PhoneCredentialParcelCreator, so any change to these ids or their order has to be matched there.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneCredentialParcel extends AbstractParcelable {
   public static final Parcelable.Creator<PhoneCredentialParcel> CREATOR = new PhoneCredentialParcelCreator();
   private final PhoneAuthCredential credential;
   private final String token;

   public PhoneCredentialParcel(PhoneAuthCredential credential, String token) {
      this.credential = credential;
      this.token = token;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = ParcelWriter.beginHeader(parcel);
      ParcelWriter.writeParcelable(parcel, 1, this.credential, flags, false);
      ParcelWriter.writeString(parcel, 2, this.token, false);
      ParcelWriter.finishHeader(parcel, headerStart);
   }

   public final String getToken() {
      return this.token;
   }

   public final PhoneAuthCredential getCredential() {
      return this.credential;
   }
}
