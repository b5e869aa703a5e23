/*
 * Holds a total byte count and a map of string keys to AssetPackState values, exposing both
 * through the AssetPackStates accessors. Equality, hashing and the string form are all built from
 * these two values.
 */
package app;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.util.Map;

/** Implementation of {@link AssetPackStates}. */
public final class AssetPackStatesImpl extends AssetPackStates {

    private final long totalBytes;
    private final Map<String, AssetPackState> packStates;

    /**
     * The map reference is stored as given, so later changes to that map show through
     * packStates().
     */
    public AssetPackStatesImpl(long totalBytes, Map<String, AssetPackState> packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AssetPackStates qualifies, not only this class, and the comparison goes through its
        // accessors.
        if (o instanceof AssetPackStates) {
            AssetPackStates that = (AssetPackStates) o;
            return (this.totalBytes == that.totalBytes()) && packStates.equals(that.packStates());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long i = totalBytes;
        // Folds the 64-bit count into an int by XORing its high and low halves, mixes it with the
        // multiplier 1000003, then XORs in the map's hash, so objects equal by equals get equal
        // hashes.
        return ((((int) (i ^ (i >>> 32))) ^ 1000003) * 1000003) ^ packStates.hashCode();
    }

    @Override
    public final Map<String, AssetPackState> packStates() {
        return packStates;
    }

    @Override
    public final String toString() {
        return "AssetPackStates{"
                + "totalBytes="
                + totalBytes
                + ", "
                + "packStates="
                + String.valueOf(packStates)
                + "}";
    }

    @Override
    public final long totalBytes() {
        return totalBytes;
    }

}
