/*
 * Reads and writes ValueParcel objects as a block of numbered fields. createFromParcel takes the
 * block's end position, loops over headers and routes each by field number into a local, then
 * passes all eight locals to the ValueParcel constructor. write opens a block, emits fields 1
 * through 8 in order, and closes it with the start position it was given. The field numbers in
 * write and in the switch must stay paired.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FitModeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop below runs until dataPosition reaches this end value.
        int end = SafeParcelReader.cancel(parcel);
        // Fields missing from the parcel keep these defaults: null for the boxed and string
        // values, 0 for version and timestamp.
        String str = null;
        Long l = null;
        Float f = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        int i = 0;
        long j = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.INotificationSideChannel(parcel);
            // The field number selects the reader, so fields may arrive in any order and a
            // repeated number overwrites the earlier value.
            switch (SafeParcelReader.notify(header)) {
                case 1:
                    i = SafeParcelReader.MediaMetadataCompat(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 3:
                    j = SafeParcelReader.MediaDescriptionCompat(parcel, header);
                    break;
                case 4:
                    l = SafeParcelReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(parcel, header);
                    break;
                case 5:
                    f = SafeParcelReader.MediaBrowserCompat$ItemReceiver(parcel, header);
                    break;
                case 6:
                    str2 = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 7:
                    str3 = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 8:
                    d = SafeParcelReader.IconCompatParcelizer(parcel, header);
                    break;
                default:
                    // Unknown field numbers go to this call with their header instead of ending
                    // the loop.
                    SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
                    break;
            }
        }
        // Runs once after the loop with the same end value.
        SafeParcelReader.read(parcel, end);
        // Argument order matches field numbers 1 through 8.
        return new ValueParcel(i, str, j, l, f, str2, str3, d);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of i null slots.
        return new ValueParcel[i];
    }

    /**
     * The int flags argument is not used.
     */
    static void write(ValueParcel valueParcel, Parcel parcel, int i) {
        // The returned start must reach finishHeader so the block's bounds get recorded.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, valueParcel.version);
        ParcelWriter.writeString(parcel, 2, valueParcel.name, false);
        ParcelWriter.writeLong(parcel, 3, valueParcel.timestamp);
        ParcelWriter.writeLongObject(parcel, 4, valueParcel.longValue, false);
        ParcelWriter.writeFloatObject(parcel, 5, (Float) null, false);
        ParcelWriter.writeString(parcel, 6, valueParcel.stringValue, false);
        ParcelWriter.writeString(parcel, 7, valueParcel.source, false);
        ParcelWriter.writeDoubleObject(parcel, 8, valueParcel.doubleValue, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
