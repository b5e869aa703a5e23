/*
 * Combines two cache keys into one composite key. cancel feeds both parts into the same
 * MessageDigest, and equality and hashing use both parts, so two instances match only when their
 * source keys are equal and their signatures are equal.
 */
package o;

import java.security.MessageDigest;

final class DataCacheKey implements CacheKey {
    private final CacheKey sourceKey;
    private final CacheKey signature;

    DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    /**
     * Order matters: the source key is written before the signature, so swapping the two calls
     * would give a different digest for the same pair.
     */
    public final void cancel(MessageDigest messageDigest) {
        this.sourceKey.cancel(messageDigest);
        this.signature.cancel(messageDigest);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey dataCacheKey = (DataCacheKey) obj;
        return this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature);
    }

    public final int hashCode() {
        // Example: part hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DataCacheKey{sourceKey=");
        stringBuilder.append(this.sourceKey);
        stringBuilder.append(", signature=");
        stringBuilder.append(this.signature);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
