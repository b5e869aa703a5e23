/*
 * Carries a header object, two flags, two int arrays and a version number across an Android Parcel
 * in the safe-parcel layout. writeToParcel first emits an object header whose length is patched in
 * after all six fields have been written, and each field is written behind its own id. CREATOR, a
 * ParcelableSettingsCreator, handles the reading side. The getters return the stored arrays
 * themselves.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR;
    private final boolean visible;
    private final boolean enabled;
    private final int[] extras;
    private final int version;
    private final SettingsHeader header;
    private final int[] ids;

    static {
        CREATOR = new ParcelableSettingsCreator();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getVersion() {
        return this.version;
    }

    public final SettingsHeader getHeader() {
        return this.header;
    }

    public final int[] getExtras() {
        return this.extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // object header: magic value, then a length placeholder patched in at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // n2 marks the first byte after the placeholder, so the patched length counts only the
        // field bytes.
        int n2 = parcel.dataPosition();
        SafeParcelWriter.writeParcelable(parcel, 1, this.header, n, false);
        // field headers are (size << 16) | field id
        boolean bl = this.enabled;
        // For example, 262146 is (4 << 16) | 2, a 4-byte value for field 2; booleans are written
        // as the ints 1 or 0.
        parcel.writeInt(262146);
        parcel.writeInt(bl ? 1 : 0);
        boolean bl2 = this.visible;
        parcel.writeInt(262147);
        parcel.writeInt(bl2 ? 1 : 0);
        SafeParcelWriter.writeIntArray(parcel, 4, this.ids, false);
        int n3 = this.version;
        parcel.writeInt(262149);
        parcel.writeInt(n3);
        SafeParcelWriter.writeIntArray(parcel, 6, this.extras, false);
        int n4 = parcel.dataPosition();
        // Steps back over the 4-byte placeholder and overwrites it with the body length, e.g. 40
        // if the fields took 40 bytes. It then returns to the end so that later writes append
        // after this object.
        parcel.setDataPosition(n2 - 4);
        parcel.writeInt(n4 - n2);
        parcel.setDataPosition(n4);
    }

    public final int[] getIds() {
        return this.ids;
    }

    public ParcelableSettings(SettingsHeader settingsHeader, boolean bl, boolean bl2, int[] nArray, int n, int[] nArray2) {
        this.header = settingsHeader;
        this.enabled = bl;
        this.visible = bl2;
        this.ids = nArray;
        this.version = n;
        this.extras = nArray2;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}
