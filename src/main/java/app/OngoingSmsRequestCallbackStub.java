/*
 * Receives incoming binder calls for the IOngoingSmsRequestCallback descriptor and forwards them
 * to onResult. Subclasses implement onResult, and only transaction code 1 is handled.
 */
package app;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class OngoingSmsRequestCallbackStub extends BaseBinderStub implements OngoingSmsRequestCallback {
    public OngoingSmsRequestCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.IOngoingSmsRequestCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Returning false reports that this stub did not handle the code.
        if (i != 1) {
            return false;
        }
        // Reads must follow the sender's write order: the typed Status first, then the value.
        onResult(ParcelUtils.createTypedObject(parcel, Status.CREATOR),
                ParcelUtils.readValue(parcel));
        return true;
    }
}
