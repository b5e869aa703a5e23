package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an input stream, counts the bytes read and fails if the stream
 * ends before the expected number of bytes has been read.
 */
public final class LimitedInputStream extends FilterInputStream {

	private final long limit;
	private int bytesRead;

	public LimitedInputStream(InputStream in, long limit) {
		super(in);
		this.limit = limit;
	}

	@Override
	public int available() throws IOException {
		synchronized (this) {
			return (int) Math.max(limit - bytesRead, in.available());
		}
	}

	@Override
	public int read() throws IOException {
		synchronized (this) {
			int b = super.read();
			// A one-byte read counts as 1; EOF passes -1 through so truncation is checked.
			recordRead(b >= 0 ? 1 : -1);
			return b;
		}
	}

	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		synchronized (this) {
			int count = super.read(b, off, len);
			return recordRead(count);
		}
	}

	/**
	 * EOF returns -1 unchanged unless fewer than limit bytes were read. For example, limit 10 with
	 * 7 read, then EOF, throws.
	 */
	private int recordRead(int count) throws IOException {
		if (count >= 0) {
			// Record the number of read bytes
			bytesRead += count;
		} else if (limit - bytesRead > 0) {
			// There are still unread bytes and the stream has reached
			// EOF, ergo it has been truncated
			throw new IOException("Failed to read all expected data"
				+ ", expected: " + limit
				+ ", but read: " + bytesRead
			);
		}

		return count;
	}

}
