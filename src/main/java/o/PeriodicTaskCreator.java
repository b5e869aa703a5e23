/*
 * Parcelable creator that rebuilds GCM PeriodicTask objects from a Parcel and makes typed arrays.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.PeriodicTask;

public final class PeriodicTaskCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new PeriodicTask[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The second constructor argument is passed as null.
    return new PeriodicTask(parcel, null);
  }
}
