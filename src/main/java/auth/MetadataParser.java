/*
 * Turns a byte array into a T; parse may throw zzco.
 */
package auth;

public interface MetadataParser<T> {
    T parse(byte[] bytes) throws com.google.android.gms.internal.clearcut.zzco;
}
