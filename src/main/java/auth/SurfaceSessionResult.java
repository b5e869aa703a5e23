/*
 * Immutable value type for a surface session result, pairing an int result code with a non-null
 * Surface. equals, hashCode and toString are all built from these two fields. equals accepts any
 * SurfaceSession.Result, not only this class.
 */
package auth;

import android.view.Surface;

import java.util.Objects;

final class SurfaceSessionResult extends SurfaceSession.Result {
    private final int resultCode;
    private final Surface surface;

    @Override
    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    @Override
    public final String toString() {
        int i = this.resultCode;
        String valueOf = String.valueOf(this.surface);
        // The fixed text is 29 characters and an int needs at most 11, so 48 extra is room enough
        // and the builder never has to grow.
        StringBuilder sb = new StringBuilder(valueOf.length() + 48);
        sb.append("Result{resultCode=");
        sb.append(i);
        sb.append(", surface=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so another Result implementation with the same code and an
        // equal surface counts as equal.
        if (obj instanceof SurfaceSession.Result) {
            SurfaceSession.Result result = (SurfaceSession.Result) obj;
            int i = this.resultCode;
            if (i == result.getResultCode() && this.surface.equals(result.getSurface())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the code with the constant 1000003 before XOR-ing in the surface hash; int
        // overflow in the multiply is expected and harmless.
        return this.surface.hashCode() ^ ((this.resultCode ^ 1000003) * 1000003);
    }

    SurfaceSessionResult(int i, Surface surface) {
        this.resultCode = i;
        // Rejecting null here, with the message "Null surface", lets equals and hashCode
        // dereference surface without checks.
        Objects.requireNonNull(surface, "Null surface");
        this.surface = surface;
    }
}
