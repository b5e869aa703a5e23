/*
 * Static Parcel helpers, and the class cannot be instantiated. readBoolean treats any nonzero int
 * as true. readParcelable expects an int marker before the object and returns null when it is 0.
 * writeInterface writes a null binder for a null interface.
 */
package o;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils
{
    private static final ClassLoader classLoader;
    
    static {
        classLoader = ParcelUtils.class.getClassLoader();
    }
    
    private ParcelUtils() {
    }
    
    public static boolean readBoolean(final Parcel parcel) {
        return parcel.readInt() != 0;
    }
    
    public static <T extends Parcelable> T readParcelable(final Parcel parcel, final Parcelable.Creator<T> creator) {
        T createFromParcel;
        if (parcel.readInt() == 0) {
            createFromParcel = null;
        }
        else {
            // Any nonzero marker means the object's data follows and is built by the given
            // creator.
            createFromParcel = (T)creator.createFromParcel(parcel);
        }
        return createFromParcel;
    }
    
    public static void writeInterface(final Parcel parcel, final IInterface iface) {
        if (iface == null) {
            parcel.writeStrongBinder(null);
        }
        else {
            parcel.writeStrongBinder(iface.asBinder());
        }
    }
}
