/*
 * Names ByteWriter under another type, declaring no members of its own.
 */
package o;

public interface ByteCallback extends ByteWriter {
}
