/*
 * Builds parameters from a digest and encoding; labels, counts and compares KeyName values.
 */
package o;

public interface KeyInspector {
    EncodableValue createParams(TypeIdentifier digest, String encoding);
    String getLabel(KeyName publicKey);
    int getCount(KeyName publicKey);
    boolean isSame(KeyName publicKey1, KeyName publicKey2);
}
