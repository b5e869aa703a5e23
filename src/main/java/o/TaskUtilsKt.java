/*
 * Receives binder transactions for the callback interface named in the constructor and passes
 * their optional Bundle to onInfoResult or onUpdateResult.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class TaskUtilsKt extends BinderCallbackStub implements AppUpdateServiceCallback {
    public TaskUtilsKt() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }
    // Transaction codes 2 and 3 each carry an optional Bundle.
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel) {
        Parcelable.Creator<Bundle> creator;
        // The int read first is a presence flag: nonzero means a Bundle follows and is read with
        // Bundle.CREATOR, and zero gives null.
        if (i == 2) {
            creator = Bundle.CREATOR;
            onInfoResult((Bundle)(parcel.readInt() != 0 ? (Parcelable)creator.createFromParcel(parcel) : null));
            return true;
        }
        // Any other code returns false to report it as not handled here.
        if (i != 3) {
            return false;
        }
        creator = Bundle.CREATOR;
        onUpdateResult((Bundle)(parcel.readInt() != 0 ? (Parcelable)creator.createFromParcel(parcel) : null));
        return true;
    }
}
