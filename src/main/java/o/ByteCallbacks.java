/*
 * Joins BytesProvider and BooleanWriter into one type, adding no members.
 */
package o;

public interface ByteCallbacks extends BytesProvider, BooleanWriter {
}
