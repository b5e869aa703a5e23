/*
 * Declares a transform from one KeyData to another, together with an isEnabled query.
 */
package o;

public interface KeyDataTransform {
    boolean isEnabled();

    KeyData decrypt(KeyData data);
}
