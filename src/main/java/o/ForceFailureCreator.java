/*
 * Rebuilds PhoneCredentialData from a safe-parcel by reading a header-bounded object, filling a
 * phone credential and two strings by field id, and building the result from them. Arrays are
 * typed as PhoneCredentialData so that they match what createFromParcel returns.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneAuthCredential;

public final class ForceFailureCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new PhoneCredentialData[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field that is absent from the parcel stays null and is passed on as null.
        String secondText = null;
        // The returned value is the end offset of this object, and the loop stops there so that
        // data after it is not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PhoneAuthCredential phoneAuthCredential = null;
        String firstText = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    phoneAuthCredential = SafeParcelReader.createParcelable(parcel, header, PhoneAuthCredential.CREATOR);
                    break;
                case 2:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their declared length, so extra fields do not
                    // stop parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhoneCredentialData(phoneAuthCredential, firstText, secondText);
    }
}
