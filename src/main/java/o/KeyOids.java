/*
 * Shared AesCtrKeyFormat constants, each built from a dotted object-identifier string.
 */
package o;

public interface KeyOids {
    AesCtrKeyFormat OID_1_1_13 = new AesCtrKeyFormat("0.4.0.127.0.15.1.1.13.0");
    AesCtrKeyFormat OID_1_1_14 = new AesCtrKeyFormat("0.4.0.127.0.15.1.1.14.0");
}
