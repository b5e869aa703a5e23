/*
 * A Parcelable holder for lists of actions, ids, items, labels, bundles and entries, plus a
 * version number and a text string. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so a field that is added or moved must change in both places
 * together. CREATOR rebuilds instances through that constructor.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class NotificationChannelCompat implements Parcelable {
    public static final Parcelable.Creator<NotificationChannelCompat> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new NotificationChannelCompat(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new NotificationChannelCompat[i];
        }
    };
    /**
     * Only text, labels and bundles have defaults; the other list and array fields stay null until
     * they are filled or read from a parcel.
     */
    String text = null;
    ArrayList<String> labels = new ArrayList<>();
    ArrayList<Bundle> bundles = new ArrayList<>();
    ArrayList<getBuilder> actions;
    ArrayList<String> ids;
    JobIntentService$GenericWorkItem[] items;
    int version;
    ArrayList<shouldUpRecreateTask.notify> entries;

    /**
     * Returns 0 because no special contents such as file descriptors are declared.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public NotificationChannelCompat() {
    }

    public NotificationChannelCompat(Parcel parcel) {
        this.actions = parcel.createTypedArrayList(getBuilder.CREATOR);
        this.ids = parcel.createStringArrayList();
        this.items = parcel.createTypedArray(JobIntentService$GenericWorkItem.CREATOR);
        this.version = parcel.readInt();
        this.text = parcel.readString();
        this.labels = parcel.createStringArrayList();
        this.bundles = parcel.createTypedArrayList(Bundle.CREATOR);
        this.entries = parcel.createTypedArrayList(shouldUpRecreateTask.notify.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.actions);
        parcel.writeStringList(this.ids);
        // The array write takes the flags argument, while the typed lists are written without it.
        parcel.writeTypedArray(this.items, i);
        parcel.writeInt(this.version);
        parcel.writeString(this.text);
        parcel.writeStringList(this.labels);
        parcel.writeTypedList(this.bundles);
        parcel.writeTypedList(this.entries);
    }
}
