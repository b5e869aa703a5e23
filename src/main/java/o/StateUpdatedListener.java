/*
 * Receives binder transactions and turns each numbered code into a call on one of the abstract
 * callback methods that a subclass supplies. Arguments are read in the order the sender wrote
 * them: an int id where the code has one, then each Bundle as an int presence flag followed by the
 * bundle only when the flag is nonzero. Some codes decode a bundle the callback does not take and
 * drop it. The descriptor string given to the base class in the constructor names the interface
 * these codes belong to.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class StateUpdatedListener extends BinderStub implements AssetModuleServiceCallback {
    // Unpacks an incoming transaction and forwards it to the matching callback; unknown codes return false.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data) {
        // Never reassigned, so it serves as the null passed whenever a presence flag reads zero.
        Bundle bundle = null;
        switch (code) {
            case 2:
                int id = data.readInt();
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // Example: a parcel holding 7, then 1, then a bundle yields cancelWithExtras(7,
                // bundle); a parcel holding 7 then 0 yields cancelWithExtras(7, null) and nothing
                // more is read.
                cancelWithExtras(id, data.readInt() != 0 ? (Bundle) creator.createFromParcel(data) : bundle);
                break;
            case 3:
                int id2 = data.readInt();
                Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
                // A bundle that is present is read past but not passed on.
                if (data.readInt() != 0) {
                    creator2.createFromParcel(data);
                }
                notifyById(id2);
                break;
            case 4:
                int id3 = data.readInt();
                Parcelable.Creator<Bundle> creator3 = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator3.createFromParcel(data);
                }
                cancelById(id3);
                break;
            case 5:
                // Code 5 has no id and no presence flag; the whole list of bundles is read in one
                // call with the Bundle creator.
                handleBundles(data.createTypedArrayList(Bundle.CREATOR));
                break;
            case 6:
                Parcelable.Creator<Bundle> creator4 = Bundle.CREATOR;
                // Codes 6, 8 and 10 read two optional bundles but forward only the first; the
                // second is decoded and dropped.
                Bundle bundle2 = data.readInt() != 0 ? (Bundle) creator4.createFromParcel(data) : bundle;
                Parcelable.Creator<Bundle> creator5 = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator5.createFromParcel(data);
                }
                onCancelAll(bundle2);
                break;
            case 7:
                Parcelable.Creator<Bundle> creator6 = Bundle.CREATOR;
                onNotifyBundle(data.readInt() != 0 ? (Bundle) creator6.createFromParcel(data) : bundle);
                break;
            case 8:
                Parcelable.Creator<Bundle> creator7 = Bundle.CREATOR;
                Bundle bundle3 = data.readInt() != 0 ? (Bundle) creator7.createFromParcel(data) : bundle;
                Parcelable.Creator<Bundle> creator8 = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator8.createFromParcel(data);
                }
                onCancelBundle(bundle3);
                break;
            case 10:
                Parcelable.Creator<Bundle> creator9 = Bundle.CREATOR;
                Bundle bundle4 = data.readInt() != 0 ? (Bundle) creator9.createFromParcel(data) : bundle;
                Parcelable.Creator<Bundle> creator10 = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator10.createFromParcel(data);
                }
                onDismissBundle(bundle4);
                break;
            case 11:
                Parcelable.Creator<Bundle> creator11 = Bundle.CREATOR;
                // Codes 11, 12 and 13 forward both bundles; the first is read into a local before
                // the second is read, so the callback gets them in parcel order.
                Bundle bundle5 = data.readInt() == 0 ? null : (Bundle) creator11.createFromParcel(data);
                Parcelable.Creator<Bundle> creator12 = Bundle.CREATOR;
                onCancelAllPair(bundle5, data.readInt() != 0 ? (Bundle) creator12.createFromParcel(data) : bundle);
                break;
            case 12:
                Parcelable.Creator<Bundle> creator13 = Bundle.CREATOR;
                Bundle bundle6 = data.readInt() == 0 ? null : (Bundle) creator13.createFromParcel(data);
                Parcelable.Creator<Bundle> creator14 = Bundle.CREATOR;
                onCancelPair(bundle6, data.readInt() != 0 ? (Bundle) creator14.createFromParcel(data) : bundle);
                break;
            case 13:
                Parcelable.Creator<Bundle> creator15 = Bundle.CREATOR;
                Bundle bundle7 = data.readInt() == 0 ? null : (Bundle) creator15.createFromParcel(data);
                Parcelable.Creator<Bundle> creator16 = Bundle.CREATOR;
                onDismissPair(bundle7, data.readInt() != 0 ? (Bundle) creator16.createFromParcel(data) : bundle);
                break;
            case 14:
                // Code 14 decodes two optional bundles and code 15 one, then each calls a method
                // that takes none of them.
                Parcelable.Creator<Bundle> creator17 = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator17.createFromParcel(data);
                }
                Parcelable.Creator<Bundle> creator18 = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator18.createFromParcel(data);
                }
                onCancelAllNoArgs();
                break;
            case 15:
                Parcelable.Creator<Bundle> creator19 = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator19.createFromParcel(data);
                }
                onCancelNoArgs();
                break;
            default:
                // Codes 1 and 9, and any code outside 2 to 15, are not handled here; nothing is
                // read and false is returned.
                return false;
        }
        // True reports that the code was recognised and its arguments were consumed.
        return true;
    }

    public StateUpdatedListener() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }
}
