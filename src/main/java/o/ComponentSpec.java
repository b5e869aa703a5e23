/*
 * Carries a component's size, name, tag, item, behavior, label and listener data across a Parcel.
 * The fields are final, but the constructor stores the given arrays and the getters return those
 * same array references, so their contents can still be changed by callers.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable description of a component.
 */
public final class ComponentSpec extends AbstractParcelable {

    public static final Parcelable.Creator<ComponentSpec> CREATOR =
            new ComponentSpecCreator();
    private final SizeSpec size;
    private final String name;
    private final String tag;
    private final ItemSpec[] items;
    private final BehaviorSpec[] behaviors;
    private final String[] labels;
    private final ListenerSpec[] listeners;

    /**
     * Parameters map in order onto the fields: enums becomes items, booleans becomes behaviors and
     * primitives becomes listeners.
     */
    public ComponentSpec(
            SizeSpec size,
            String name,
            String tag,
            ItemSpec[] enums,
            BehaviorSpec[] booleans,
            String[] labels,
            ListenerSpec[] primitives) {
        this.size = size;
        this.name = name;
        this.tag = tag;
        this.items = enums;
        this.behaviors = booleans;
        this.labels = labels;
        this.listeners = primitives;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Opens a header-wrapped object block; the matching finishObjectHeader call at the end
        // must get this same returned value to close it.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest);
        // Ids 1 to 7 tag each value within the block in declaration order, so changing an id or a
        // writer type changes the parcel layout.
        ParcelWriter.writeParcelable(dest, 1, this.size, flags, false);
        ParcelWriter.writeString(dest, 2, this.name, false);
        ParcelWriter.writeString(dest, 3, this.tag, false);
        ParcelWriter.writeTypedArray(dest, 4, this.items,
                flags, false);
        ParcelWriter.writeTypedArray(dest, 5, this.behaviors,
                flags, false);
        ParcelWriter.writeStringArray(dest, 6, this.labels, false);
        ParcelWriter.writeTypedArray(dest, 7, this.listeners,
                flags, false);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public final SizeSpec getSize() {
        return this.size;
    }

    public final String getName() {
        return this.name;
    }

    public final ListenerSpec[] getListeners() {
        return this.listeners;
    }

    public final String[] getLabels() {
        return this.labels;
    }

    public final ItemSpec[] getItems() {
        return this.items;
    }

    public final String getTag() {
        return this.tag;
    }

    public final BehaviorSpec[] getBehaviors() {
        return this.behaviors;
    }
}
