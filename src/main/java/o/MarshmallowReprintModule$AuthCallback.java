/*
 * A binder stub for the SMS retriever result callback. Transaction code 1 reads a possibly null
 * Status from the incoming parcel and passes it to onResult.
 */
package o;

import android.os.Parcel;

public abstract class MarshmallowReprintModule$AuthCallback extends fingerprintManager implements StatusCallback
{
    public MarshmallowReprintModule$AuthCallback() {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }
    
    @Override
    protected final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        // Other codes return false so the transaction is reported as unhandled.
        if (code != 1) {
            return false;
        }
        this.onResult(ParcelUtils.readParcelable(data, com.google.android.gms.common.api.Status.CREATOR));
        return true;
    }
}
