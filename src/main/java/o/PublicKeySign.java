/*
 * Enum of three constants whose toString returns the string each constant passes to its
 * constructor.
 */
package o;

public enum PublicKeySign {
    IN("in"),
    OUT("out"),
    INV("");
    
    private final String value;

    private PublicKeySign(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
