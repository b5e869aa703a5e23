/*
 * Marker interface that extends ByteWriter and declares no members.
 */
package o;

public interface ByteArrayDataOutput extends ByteWriter {
}
