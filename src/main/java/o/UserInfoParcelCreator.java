/*
 * Rebuilds a UserInfoParcel from a parcel read through SafeParcelReader. The end offset is read
 * first; then each header is read in turn, and the number notify derives from it selects one of
 * seven string slots, until the data position reaches that end.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.cancel(parcel);
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.INotificationSideChannel(parcel);
            // Numbers 2 to 8 fill the constructor arguments in order; a field absent from the
            // parcel stays null, and a repeated one keeps its last value.
            switch (SafeParcelReader.notify(header)) {
                case 2:
                    str = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 6:
                    str5 = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 7:
                    str6 = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 8:
                    str7 = SafeParcelReader.onTransact(parcel, header);
                    break;
                default:
                    // Numbers outside 2 to 8 are passed, with their header, to this reader call
                    // and leave every string as it was.
                    SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
                    break;
            }
        }
        SafeParcelReader.read(parcel, end);
        UserInfoParcel userInfoParcel = new UserInfoParcel(str, str2, str3, str4, str5, str6, str7);
        return userInfoParcel;
    }

    @Override
    public final Object[] newArray(int i) {
        // Elements start null; the array type is UserInfoParcel even though the signature returns
        // Object[].
        return new UserInfoParcel[i];
    }
}
