/*
 * Holds seven strings and writes them to a Parcel as one framed object. The write starts with
 * beginObject, puts each string under its own field id, and ends with finishObject. The static
 * CREATOR is what the Parcelable mechanism uses to rebuild instances.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringRecord extends AbstractParcelable {
    public String third;
    public String seventh;
    public String fifth;
    public String sixth;
    public String second;
    public String fourth;
    public String first;
    /**
     * Android looks up this static field to read records back, so its reading side must use the
     * same field ids as writeToParcel.
     */
    public static final Parcelable.Creator<StringRecord> CREATOR = new StringRecordCreator();

    public StringRecord() {
    }

    /**
     * The arguments fill first through seventh in order, even though the fields are declared in a
     * different order.
     */
    public StringRecord(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.sixth = str6;
        this.seventh = str7;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position from beginObject is handed to finishObject, so every field write has to sit
        // between these two calls.
        int headerStart = SharedHelpers.beginObject(parcel);
        // Field ids 2 to 8 carry the strings in constructor order.
        SharedHelpers.writeString(parcel, 2, this.first, false);
        SharedHelpers.writeString(parcel, 3, this.second, false);
        SharedHelpers.writeString(parcel, 4, this.third, false);
        SharedHelpers.writeString(parcel, 5, this.fourth, false);
        SharedHelpers.writeString(parcel, 6, this.fifth, false);
        SharedHelpers.writeString(parcel, 7, this.sixth, false);
        SharedHelpers.writeString(parcel, 8, this.seventh, false);
        SharedHelpers.finishObject(parcel, headerStart);
    }
}
