/*
 * Parcelable that bundles a PhoneAuthCredential with two session strings. It writes them as
 * safe-parcel fields 1 to 3 between begin and finish header calls and rebuilds them through the
 * CREATOR. The getters return the stored values unchanged.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCredentialParcel extends BaseSafeParcelable {
   public PhoneAuthCredentialParcel(PhoneAuthCredential credential, String sessionId, String sessionInfo) {
      this.credential = credential;
      this.sessionId = sessionId;
      this.sessionInfo = sessionInfo;
   }

   /**
    * The Parcelable framework uses this creator to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<PhoneAuthCredentialParcel> CREATOR = new PhoneAuthCredentialParcelCreator();
   private final PhoneAuthCredential credential;
   private final String sessionId;
   private final String sessionInfo;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = AuthParcelHelper.beginObjectHeader(parcel);
      // flags is forwarded only to the nested credential, because the strings are written without
      // it.
      AuthParcelHelper.writeParcelable(parcel, 1, this.credential, flags, false);
      AuthParcelHelper.writeString(parcel, 2, this.sessionId, false);
      AuthParcelHelper.writeString(parcel, 3, this.sessionInfo, false);
      AuthParcelHelper.finishObjectHeader(parcel, start);
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final String getSessionInfo() {
      return this.sessionInfo;
   }

   public final PhoneAuthCredential getCredential() {
      return this.credential;
   }
}
