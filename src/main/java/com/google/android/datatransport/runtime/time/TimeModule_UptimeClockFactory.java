/*
 * Provides a clock through both an instance get() and a static uptimeClock(), while create() hands
 * back one shared instance held in the nested class. The nested HeaderParser builds up a header
 * from chunks passed to read(). It first gathers 30 fixed bytes, checks a 4-byte signature and
 * decodes sizes from them. It then gathers the remaining name and extra bytes, growing its buffer
 * as needed. finish() packages whatever has been gathered, but resets the parser only once a full
 * header has arrived, so all read() calls for one header must come before its finish().
 */
package com.google.android.datatransport.runtime.time;

import java.util.Arrays;
import java.util.Objects;

import o.LittleEndian;
import o.ParseResult;
import o.ParsedHeader;
import o.Provider;

public final class TimeModule_UptimeClockFactory implements Provider<Clock> {
    @Override
    public final Clock get() {
        return uptimeClock();
    }

    public static Clock uptimeClock() {
        return (Clock) Objects.requireNonNull(new UptimeClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimeModule_UptimeClockFactory create() {
        return HeaderParser.INSTANCE;
    }

    public static final class HeaderParser {
        static final TimeModule_UptimeClockFactory INSTANCE = new TimeModule_UptimeClockFactory();
        public int headerLength;
        private int position;
        private int fileNameLength;
        private long signature;
        private long compressedSize;
        private boolean invalid;
        private int compressionMethod;
        private String fileName;
        private byte[] buffer = new byte[4096];

        public HeaderParser() {
            this.reset();
        }

        /**
         * Copies input until the buffer holds size bytes. It returns -1 while still short, the
         * count it consumed once complete, or 0 if the buffer was already full; e.g. position 20,
         * size 30, length 50 copies 10 and returns 10.
         */
        private int fill(int size, byte[] data, int offset, int length) {
            if (this.position < size) {
                int numBytes = Math.min(length, size - this.position);
                System.arraycopy(data, offset, this.buffer, this.position, numBytes);
                this.position += numBytes;
                if (this.position < size) {
                    return -1;
                }
                return numBytes;
            } else {
                return 0;
            }
        }

        /**
         * Returns how many input bytes this header consumed, or -1 if all of length was used
         * without completing it; the signature block runs once per header because signature is -1
         * only after reset().
         */
        public final int read(byte[] data, int offset, int length) {
            int readLength = this.fill(30, data, offset, length);
            if (readLength == -1) {
                return -1;
            }

            if (this.signature == -1L) {
                this.signature = LittleEndian.readUnsignedInt(this.buffer, 0);
                if (this.signature == 67324752L) {
                    this.invalid = false;

                    this.compressedSize = LittleEndian.readUnsignedInt(this.buffer, 18);
                    // little-endian unsigned shorts
                    this.compressionMethod = this.buffer[8] & 0xff | (this.buffer[9] & 0xff) << 8;

                    this.fileNameLength = this.buffer[26] & 0xff | (this.buffer[27] & 0xff) << 8;
                    // Extra length is little-endian at bytes 28-29; e.g. a name length of 8 and an
                    // extra length of 4 give headerLength 42.
                    int extraLength = (this.buffer[29] & 0xff) << 8 | this.buffer[28] & 0xff;
                    this.headerLength = 30 + this.fileNameLength + extraLength;

                    int bufferLength = this.buffer.length;
                    if (bufferLength < this.headerLength) {
                        // Doubles until the header fits, e.g. 4096 becomes 8192 for a headerLength
                        // of 5000; copyOf keeps the bytes already gathered.
                        do {
                            bufferLength += bufferLength;
                        }
                        while (bufferLength < this.headerLength);

                        this.buffer = Arrays.copyOf(this.buffer, bufferLength);
                    }
                } else {
                    // headerLength stays 30, so only the fixed part is gathered and no file name
                    // is decoded.
                    this.invalid = true;
                }
            }

            // Resumes after the bytes the first fill consumed; when the fixed part was already
            // complete, readLength is 0 and this starts at offset.
            int nextReadLength = this.fill(this.headerLength, data, offset + readLength, length - readLength);
            if (nextReadLength == -1) {
                return -1;
            }

            if (!this.invalid && this.fileName == null) {
                this.fileName = new String(this.buffer, 30, this.fileNameLength);
            }

            return readLength + nextReadLength;
        }

        /**
         * An incomplete header is returned flagged true with only the bytes so far and without a
         * reset, so later read() calls can continue it.
         */
        public final ParseResult finish() {
            ParsedHeader parsedHeader = null;

            if (this.position < this.headerLength) {
                parsedHeader = new ParsedHeader(this.fileName, this.compressedSize, this.compressionMethod, true, this.invalid, Arrays.copyOf(this.buffer, this.position));
            } else {
                parsedHeader = new ParsedHeader(this.fileName, this.compressedSize, this.compressionMethod, false, this.invalid, Arrays.copyOf(this.buffer, this.headerLength));
                this.reset();
            }

            return parsedHeader;
        }

        private void reset() {
            this.position = 0;
            this.fileNameLength = -1;
            this.signature = -1L;
            this.invalid = false;
            this.headerLength = 30;
            this.compressedSize = -1L;
            this.compressionMethod = -1;
            this.fileName = null;
        }
    }
}
