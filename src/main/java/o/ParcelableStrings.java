/*
 * Bundles five strings and two ParcelableInts records for a Parcel, each value written as a
 * numbered field inside one object block. The two nested records are written as fields 6 and 7
 * with the caller's flags passed on.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding five strings and two int records.
 */
public final class ParcelableStrings extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelableStrings> CREATOR =
            new ParcelableStringsCreator();

    private final String first;

    private final String second;

    private final String fifth;

    private final String third;

    private final String fourth;

    private final ParcelableInts firstRecord;

    private final ParcelableInts secondRecord;

    /**
     * Parameters fill the fields in order: propertyName, enumName, booleanName, recordName1 and
     * recordName2 become first through fifth, then the two records.
     */
    public ParcelableStrings(
            String propertyName,
            String enumName,
            String booleanName,
            String recordName1,
            String recordName2,
            ParcelableInts firstRecord,
            ParcelableInts secondRecord) {
        this.first = propertyName;
        this.second = enumName;
        this.third = booleanName;
        this.fourth = recordName1;
        this.fifth = recordName2;
        this.firstRecord = firstRecord;
        this.secondRecord = secondRecord;
    }

    /**
     * Writes this object to a Parcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest);
        // Ids follow the logical order, not declaration order, so fifth, which holds recordName2,
        // is written last among the strings as field 5 even though it is declared before third.
        ParcelWriter.writeString(dest, 1, this.first, false);
        ParcelWriter.writeString(dest, 2, this.second, false);
        ParcelWriter.writeString(dest, 3, this.third, false);
        ParcelWriter.writeString(dest, 4, this.fourth, false);
        ParcelWriter.writeString(dest, 5, this.fifth, false);
        // flags is passed on unchanged so the nested records see the same write flags as this
        // object.
        ParcelWriter.writeParcelable(dest, 6, this.firstRecord, flags, false);
        ParcelWriter.writeParcelable(dest, 7, this.secondRecord, flags, false);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public final ParcelableInts getFirstRecord() {
        return this.firstRecord;
    }

    public final String getFourth() {
        return this.fourth;
    }

    public final String getFifth() {
        return this.fifth;
    }

    public final ParcelableInts getSecondRecord() {
        return this.secondRecord;
    }

    public final String getThird() {
        return this.third;
    }
}
