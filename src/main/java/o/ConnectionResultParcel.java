/*
 * Holds a version code, a connection result and a response payload as an immutable parcelable
 * value. The parcelable fields are exposed through getters. Serialization writes the three fields
 * under tags 1 to 3, between opening and closing a header.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResultParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ConnectionResultParcel> CREATOR = new ConnectionResultParcelCreator();
  
  private final com.google.android.gms.common.ConnectionResult connectionResult;
  
  private final ResponsePayload payload;
  
  final int versionCode;
  
  ConnectionResultParcel(int versionCode, com.google.android.gms.common.ConnectionResult connectionResult, ResponsePayload payload) {
    this.versionCode = versionCode;
    this.connectionResult = connectionResult;
    this.payload = payload;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The start position returned here must be passed to endHeader after the last field, so the
    // header encloses exactly the fields written between the two calls.
    int headerStart = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, this.versionCode);
    ParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
    ParcelWriter.writeParcelable(parcel, 3, this.payload, flags, false);
    ParcelWriter.endHeader(parcel, headerStart);
  }
  
  public final ResponsePayload getPayload() {
    return this.payload;
  }
  
  public final com.google.android.gms.common.ConnectionResult getConnectionResult() {
    return this.connectionResult;
  }
}
