/*
 * Collects bytes in a public ByteArrayOutputStream through chainable methods: raw arrays, arrays
 * of arrays in order, the getEncoded bytes of a getShortcutId, and ints. Checked write failures
 * are rethrown as RuntimeException carrying the original message.
 */
package o;

import java.io.ByteArrayOutputStream;

public final class HashBuilder {

	public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public final HashBuilder buffer(final byte[][] bytes) {
		try {
			for (byte[] chunk : bytes) {
				buffer.write(chunk);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return this;
	}

	public final HashBuilder buffer(final getShortcutId encodable) {
		try {
			buffer.write(encodable.getEncoded());
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return this;
	}
	
	public final HashBuilder buffer(final byte bytes[]) {
		try {
			buffer.write(bytes);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return this;
	}
	
	public final HashBuilder bufferInt(final int value) {
		// Big-endian: 0x01020304 writes 01 02 03 04, and -1 writes four 0xFF bytes.
		buffer.write((byte) (value >>> 24));
		buffer.write((byte) (value >>> 16));
		buffer.write((byte) (value >>> 8));
		buffer.write((byte) value);
		return this;
	}
	
}
