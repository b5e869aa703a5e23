/*
 * Declares no members; joins DoubleWriter and LongHasher into a single type.
 */
package o;

public interface ByteProcessor extends DoubleWriter, LongHasher {
}
