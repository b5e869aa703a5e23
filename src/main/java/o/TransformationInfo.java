/*
 * Immutable value holding a crop rectangle, a rotation in degrees and a target rotation, exposed
 * through the getShowText.notify accessors. Equality and hashing use all three values. equals
 * accepts any getShowText.notify and compares through its accessors, not its fields.
 */
package o;

import android.graphics.Rect;

import java.util.Objects;

final class TransformationInfo extends getShowText.notify {
    private final Rect cropRect;
    private final int rotationDegrees;
    private final int targetRotation;

    TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation) {
        // Rejecting null here lets equals and hashCode call cropRect methods without further
        // checks.
        Objects.requireNonNull(cropRect, "Null cropRect");
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override // o.getShowText.notify
    public final Rect cancel() {
        return this.cropRect;
    }

    @Override // o.getShowText.notify
    public final int cancelAll() {
        return this.rotationDegrees;
    }

    @Override // o.getShowText.notify
    public final int INotificationSideChannel() {
        return this.targetRotation;
    }

    @Override
    public final String toString() {
        return "TransformationInfo{cropRect=" + this.cropRect + ", rotationDegrees=" + this.rotationDegrees + ", targetRotation=" + this.targetRotation + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (obj instanceof getShowText.notify) {
            getShowText.notify other = (getShowText.notify) obj;
            if (this.cropRect.equals(other.cancel()) && this.rotationDegrees == other.cancelAll() && this.targetRotation == other.INotificationSideChannel()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each value is XORed in and the running result is multiplied by 1000003, with int
        // overflow wrapping silently, so the two rotations land at different positions in the mix.
        return ((((this.cropRect.hashCode() ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.targetRotation;
    }
}
