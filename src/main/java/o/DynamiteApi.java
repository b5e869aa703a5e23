/*
 * Receives binder transactions for a callback interface and turns each transaction code into a
 * call on one of the abstract callback methods. The constructor passes the interface descriptor
 * string to BinderStub. dispatchTransaction reads the arguments for codes 1 to 15 from the data
 * parcel and returns true, and returns false for any other code.
 */
package o;

import android.os.Parcel;

public abstract class DynamiteApi extends BinderStub implements RemoteCallbacks {

    public DynamiteApi() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Arguments are read in the order the sender wrote them; codes 2 and 12 read two values
        // each, so swapping those reads would hand the callback the wrong data. Codes 6, 7 and 13
        // read nothing, and no code writes to the reply parcel.
        switch(code) {
        case 1:
            onWrappers(ParcelReader.readParcelable(data, Wrappers.CREATOR));
            break;

        case 2:
            onWrappersAndPackage(ParcelReader.readParcelable(data, Wrappers.CREATOR), ParcelReader.readParcelable(data, PackageManagerWrapper.CREATOR));
            break;

        case 3:
            onVisible(ParcelReader.readParcelable(data, VisibleForTesting.CREATOR));
            break;

        case 4:
            onFragment(ParcelReader.readParcelable(data, FragmentWrapper.CREATOR));
            break;

        case 5:
            onStatus(ParcelReader.readParcelable(data, com.google.android.gms.common.api.Status.CREATOR));
            break;

        case 6:
            onCancel();
            break;

        case 7:
            onReset();
            break;

        case 8:
            // Codes 8, 9 and 11 all read one string but route it to three different callbacks, so
            // only the code tells them apart.
            onString(data.readString());
            break;

        case 9:
            onStringValue(data.readString());
            break;

        case 10:
            onCredential(ParcelReader.readParcelable(data, com.google.firebase.auth.PhoneAuthCredential.CREATOR));
            break;

        case 11:
            onOtherString(data.readString());
            break;

        case 12:
            onStatusAndCredential(ParcelReader.readParcelable(data, com.google.android.gms.common.api.Status.CREATOR), ParcelReader.readParcelable(data, com.google.firebase.auth.PhoneAuthCredential.CREATOR));
            break;

        case 13:
            onNothing();
            break;

        case 14:
            onEntities(ParcelReader.readParcelable(data, EntityBuffer.CREATOR));
            break;

        case 15:
            onParcelableIterable(ParcelReader.readParcelable(data, ParcelableIterable.CREATOR));
            break;

        default:
            return false;
        }
        return true;
    }
}
