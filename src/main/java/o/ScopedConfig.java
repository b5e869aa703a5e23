/*
 * Parcelable holder of a version code, two ints and an array of Scope objects, written as fields 1
 * to 4 between ParcelWriter header calls; CREATOR is the read side.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScopedConfig extends AbstractParcelable {
    public static final Parcelable.Creator<ScopedConfig> CREATOR = new ScopedConfigCreator();
    final int versionCode;
    private final int typeId;
    private final int index;
    @Deprecated
    private final com.google.android.gms.common.api.Scope[] scopes;

    ScopedConfig(int i, int i2, int i3, com.google.android.gms.common.api.Scope[] scopeArr) {
        this.versionCode = i;
        this.typeId = i2;
        this.index = i3;
        this.scopes = scopeArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.typeId);
        ParcelWriter.writeInt(parcel, 3, this.index);
        // The flags given to writeToParcel are passed on, so each Scope element is written with
        // the same flags.
        ParcelWriter.writeArray(parcel, 4, this.scopes, i, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
