/*
 * Byte iterator that adds nextByte(), which returns a primitive rather than a boxed Byte.
 */
package o;

import java.util.Iterator;

public interface ByteIterator extends Iterator<Byte> {

    byte nextByte();
}
