/*
 * Static helpers for reading and writing a Parcel: booleans travel as an int, nullable Parcelables
 * as a 0/1 presence int followed by the object's own data, interfaces as their binder, and hash
 * maps are read with this class's loader.
 */
package o;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class ParcelCodecs {
    private static final ClassLoader classLoader;

    private ParcelCodecs() {
    }

    public static <T extends Parcelable> T readTypedParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Pairs with writeParcelable: a leading 0 means null and nothing more is read, any other
        // int means the creator reads the object next.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, matching writeBoolean's 1 for true and 0 for false.
        return parcel.readInt() != 0;
    }

    public static HashMap readHashMap(Parcel parcel) {
        // Values in the map are loaded through this class's own class loader.
        return parcel.readHashMap(classLoader);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        if (iInterface == null) {
            // A null interface is written as a null binder, so the reader sees null rather than an
            // object.
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iInterface.asBinder());
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 means the plain write, without PARCELABLE_WRITE_RETURN_VALUE.
            parcelable.writeToParcel(parcel, 0);
        }
    }

    public static void writeBoolean(Parcel parcel, boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    static {
        classLoader = ParcelCodecs.class.getClassLoader();
    }
}
