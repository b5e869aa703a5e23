/*
 * Pairs an onItemsUpdated key with a Feature, so the pair can serve as a value whose equality,
 * hash and text all come from those two fields alone. The query passed to the constructor is not
 * kept.
 */
package o;

final class setOnChildScrollUpCallback {
    final onItemsUpdated<?> key;
    final com.google.android.gms.common.Feature feature;

    /**
     * Because query is not stored, two instances that differ only in query are equal.
     */
    setOnChildScrollUpCallback(onItemsUpdated<?> key, com.google.android.gms.common.Feature feature, SupportSQLiteQuery query) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof setOnChildScrollUpCallback)) {
            setOnChildScrollUpCallback other = (setOnChildScrollUpCallback) obj;
            // Equal only when both the key and the feature compare equal through the same helper.
            if (CustomVersionedParcelable.INotificationSideChannel$Default(this.key, other.key) && CustomVersionedParcelable.INotificationSideChannel$Default(this.feature, other.feature)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal instances hash
        // alike.
        return CustomVersionedParcelable.INotificationSideChannel(this.key, this.feature);
    }

    @Override
    public final String toString() {
        // Produces a string in which the key and feature values are labelled "key" and "feature".
        return CustomVersionedParcelable.INotificationSideChannel(this).cancelAll("key", this.key).cancelAll("feature", this.feature).toString();
    }
}
