/*
 * Wraps an Android Bundle so package code can read values by key, iterate its keys through
 * BundleKeyIterator and write it to a Parcel. Reads go straight to the wrapped bundle, while
 * copyBundle and writeToParcel work on a fresh Bundle built from it.
 */
package app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class BundleWrapper extends ParcelableBase implements Iterable<String> {
    private final Bundle bundle;
    public static final Parcelable.Creator<BundleWrapper> CREATOR;

    BundleWrapper(Bundle bundle) {
        super();
        this.bundle = bundle;
    }

    /**
     * Bundle.getDouble gives 0.0 for a missing key, so the boxed result is not null for an absent
     * entry.
     */
    Double optDouble(String key) {
        return this.bundle.getDouble(key);
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    /**
     * Like optDouble, a missing key yields 0L here rather than null.
     */
    Long optLong(String key) {
        return this.bundle.getLong(key);
    }

    public final int size() {
        return this.bundle.size();
    }

    Object get(String key) {
        return this.bundle.get(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleKeyIterator(this);
    }

    final String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        // The parcel gets a copy of the bundle as field id 2, and the position returned by
        // beginHeader must be handed to endHeader to close the header.
        ParcelWriter.writeBundle(parcel, 2, this.copyBundle(), false);
        ParcelWriter.endHeader(parcel, headerStart);
    }

    static {
        CREATOR = new BundleWrapperCreator();
    }

    /**
     * Hands package code the wrapped bundle itself, not a copy, so changes made through it are
     * seen by this wrapper.
     */
    static Bundle getBundle(BundleWrapper wrapper) {
        return wrapper.bundle;
    }
}
