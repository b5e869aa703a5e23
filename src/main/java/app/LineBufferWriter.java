/*
 * A Writer that holds only the characters after the last newline; flush and close discard those as
 * well.
 */
package app;

import java.io.Writer;

// Collects written characters and drops each line once its newline arrives.
final class LineBufferWriter extends Writer {
    private StringBuilder lineBuffer = new StringBuilder(128);
    private final String name;

    LineBufferWriter(String name) {
        this.name = name;
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        // The newline itself is never stored, while every other character, carriage returns
        // included, is appended; writing "ab\ncd" leaves "cd" buffered. An offset or count past
        // the array throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            if (c == '\n') {
                if (this.lineBuffer.length() > 0) {
                    this.lineBuffer.delete(0, this.lineBuffer.length());
                }
            } else {
                this.lineBuffer.append(c);
            }
        }
    }

    @Override
    public final void close() {
        if (this.lineBuffer.length() > 0) {
            this.lineBuffer.delete(0, this.lineBuffer.length());
        }
    }

    @Override
    public final void flush() {
        if (this.lineBuffer.length() > 0) {
            this.lineBuffer.delete(0, this.lineBuffer.length());
        }
    }
}
