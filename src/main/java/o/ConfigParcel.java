/*
 * Carries fourteen text values through an Android Parcel. The constructor stores them in immutable
 * fields, and the getters return them unchanged. writeToParcel writes each value under its own
 * numeric index, from 1 to 14, between a header and a footer written by ParcelWriter. CREATOR, a
 * ConfigParcelCreator, is the Parcelable entry point for rebuilding instances from that data.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcel extends AbstractParcelable {
    /**
     * Android finds this static field by the name CREATOR when it unparcels the object, so it must
     * stay public, static and named exactly so. Values come back in the right fields only if it
     * reads indexes 1 to 14 the way writeToParcel writes them.
     */
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();
    private final String actionLabel;
    private final String actionText;
    private final String body;
    private final String description;
    private final String extra;
    private final String footer;
    private final String detail;
    private final String hint;
    private final String iconUrl;
    private final String id;
    private final String imageUrl;
    private final String label;
    private final String subtitle;
    private final String target;

    /**
     * The parameter order, not the field order, matches the wire indexes: id is 1, subtitle 2,
     * label 3, on to footer 14. Callers pass fourteen strings of one type by position, so the
     * compiler cannot catch two swapped arguments. No value is checked for null here.
     */
    public ConfigParcel(String id, String subtitle, String label, String description, String body, String target, String detail, String iconUrl, String imageUrl, String hint, String actionLabel, String actionText, String extra, String footer) {
        this.id = id;
        this.label = label;
        this.subtitle = subtitle;
        this.description = description;
        this.iconUrl = iconUrl;
        this.detail = detail;
        this.actionText = actionText;
        this.hint = hint;
        this.imageUrl = imageUrl;
        this.actionLabel = actionLabel;
        this.target = target;
        this.footer = footer;
        this.body = body;
        this.extra = extra;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getActionText() {
        return this.actionText;
    }

    public final String getActionLabel() {
        return this.actionLabel;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeToParcel hands headerStart back to writeFooter at the end, so every field write
        // must sit between these two calls.
        int headerStart = ParcelWriter.writeHeader(parcel);
        // Each index names one field on the wire, so renumbering or reusing an index changes what
        // the reader gets.
        ParcelWriter.writeString(parcel, 1, this.id, false);
        ParcelWriter.writeString(parcel, 2, this.subtitle, false);
        ParcelWriter.writeString(parcel, 3, this.label, false);
        ParcelWriter.writeString(parcel, 4, this.description, false);
        ParcelWriter.writeString(parcel, 5, this.body, false);
        ParcelWriter.writeString(parcel, 6, this.target, false);
        ParcelWriter.writeString(parcel, 7, this.detail, false);
        ParcelWriter.writeString(parcel, 8, this.iconUrl, false);
        ParcelWriter.writeString(parcel, 9, this.imageUrl, false);
        ParcelWriter.writeString(parcel, 10, this.hint, false);
        ParcelWriter.writeString(parcel, 11, this.actionLabel, false);
        ParcelWriter.writeString(parcel, 12, this.actionText, false);
        ParcelWriter.writeString(parcel, 13, this.extra, false);
        ParcelWriter.writeString(parcel, 14, this.footer, false);
        ParcelWriter.writeFooter(parcel, headerStart);
    }
}
