/*
 * Groups an int kind, a long length and a payload object in public mutable fields, with no checks
 * and no defaults beyond Java's zero and null.
 */
package o;

final class ParsedField {
    public int kind;
    public long length;
    public Object payload;

    ParsedField() {
    }
}
