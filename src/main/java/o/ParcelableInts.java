/*
 * Bundles six ints, a boolean and a string for passing through a Parcel, written as numbered
 * fields inside one object block. Values are fixed at construction and read back only through
 * getters.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding six ints, a flag and a label.
 */
public final class ParcelableInts extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelableInts> CREATOR =
            new ParcelableIntsCreator();
    private final String label;
    private final int first;
    private final int fourth;
    private final int second;
    private final int fifth;
    private final int sixth;
    private final int third;
    private final boolean enabled;

    /**
     * dim1 to dim6 land in first to sixth in order, although the fields are declared in a
     * different order.
     */
    public ParcelableInts(
            int dim1,
            int dim2,
            int dim3,
            int dim4,
            int dim5,
            int dim6,
            boolean enabled,
            String label) {
        this.first = dim1;
        this.second = dim2;
        this.third = dim3;
        this.fourth = dim4;
        this.fifth = dim5;
        this.sixth = dim6;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids follow the logical order rather than declaration order: first to sixth are ids
        // 1 to 6, enabled is 7 and label is 8; for example new ParcelableInts(10, 20, 30, 40, 50,
        // 60, true, "x") writes 10 as field 1 and 40 as field 4.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.first);
        ParcelWriter.writeInt(dest, 2, this.second);
        ParcelWriter.writeInt(dest, 3, this.third);
        ParcelWriter.writeInt(dest, 4, this.fourth);
        ParcelWriter.writeInt(dest, 5, this.fifth);
        ParcelWriter.writeInt(dest, 6, this.sixth);
        ParcelWriter.writeBoolean(dest, 7, this.enabled);
        ParcelWriter.writeString(dest, 8, this.label, false);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public final int getFourth() {
        return this.fourth;
    }

    public final int getThird() {
        return this.third;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getSixth() {
        return this.sixth;
    }

    public final int getFifth() {
        return this.fifth;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final String getLabel() {
        return this.label;
    }
}
