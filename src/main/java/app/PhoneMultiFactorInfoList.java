/*
 * Wraps a list of phone multi-factor entries so it can be written into an Android Parcel. The
 * constructor turns a null list into an empty one. writeToParcel writes a header, then the list as
 * field 1, then goes back and fills in the body length.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

public final class PhoneMultiFactorInfoList extends AbstractParcelable {
    public static final Parcelable.Creator<PhoneMultiFactorInfoList> CREATOR = new PhoneMultiFactorInfoListCreator();
    final List<PhoneMultiFactorInfo> phoneMultiFactorInfos;

    PhoneMultiFactorInfoList(List<PhoneMultiFactorInfo> list) {
        this.phoneMultiFactorInfos = list == null ? new ArrayList<PhoneMultiFactorInfo>() : list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Object header with a length placeholder that is filled in once the body is written.
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        ParcelWriter.writeTypedList(parcel, 1, this.phoneMultiFactorInfos, false);
        int end = parcel.dataPosition();
        // The placeholder sits four bytes before start. For example, a body spanning positions 100
        // to 140 stores 40 there, and the cursor then returns to 140 so later writes follow the
        // body.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
