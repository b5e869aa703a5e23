/*
 * Stores Parcelable values under int keys and writes them to a Parcel as a count, then an int
 * array of keys, then a Parcelable array of values at the same positions. The constructor reads
 * the parts back in that order, and CREATOR uses it, with a null ClassLoader when none is given.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new Parcelable.ClassLoaderCreator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableSparseArray(parcel, null);
        }

        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ParcelableSparseArray(parcel, classLoader);
        }

        public final Object[] newArray(int i) {
            return new ParcelableSparseArray[i];
        }
    };

    public ParcelableSparseArray() {
    }

    /**
     * readIntArray needs an array of exactly the written length, so the count must be read first.
     * The value array is assumed to hold at least readInt entries. A count of 0 gives an empty
     * sparse array.
     */
    public ParcelableSparseArray(Parcel parcel, ClassLoader classLoader) {
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        for (int i = 0; i < readInt; i++) {
            put(iArr[i], readParcelableArray[i]);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Keys come from keyAt in index order, so keys {3, 7} with values {a, b} are written as 2, [3,
     * 7], [a, b]. The flags i pass through to writeParcelableArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        int size = size();
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = keyAt(i2);
            parcelableArr[i2] = valueAt(i2);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }
}
