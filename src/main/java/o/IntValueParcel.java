/*
 * Parcelable for a single int, written as field 1 within a header block and rebuilt by
 * IntValueParcelCreator.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class IntValueParcel extends AbstractParcelable {
    public static final Parcelable.Creator<IntValueParcel> CREATOR = new IntValueParcelCreator();
    final int value;

    IntValueParcel(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This position is handed to finishHeader once the field is written, which closes the
        // block.
        int header = Helpers.beginHeader(parcel);
        Helpers.writeInt(parcel, 1, this.value);
        Helpers.finishHeader(parcel, header);
    }
}
