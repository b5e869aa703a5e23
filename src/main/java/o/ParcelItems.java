/*
 * Parcelable holding an int code and a list of ParcelImpl items in a length-prefixed layout.
 * writeToParcel writes a header and reserves a four-byte size slot. It then writes the fields and
 * seeks back to fill the slot with their byte count.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelItems extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelItems> CREATOR = new ParcelItemsCreator();
    public final int code;
    public List<ParcelImpl> items;

    public ParcelItems(int code, List<ParcelImpl> items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Object header with a length placeholder that is patched once the fields are written.
        out.writeInt(-45243);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(262145);
        out.writeInt(code);
        ParcelWriter.writeTypedList(out, 2, items, false);
        int end = out.dataPosition();
        // start - 4 is the slot written by writeInt(0). If the fields take 24 bytes, 24 is stored
        // there and the position returns to end for later writes.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
