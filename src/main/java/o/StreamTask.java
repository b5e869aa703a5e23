/*
 * Collects two runnables that hand a payload to a receiver, a table of attribute arrays and
 * indices, and two stream helpers. copy pumps an input stream into an output stream until end of
 * stream. readFully fills the front of a buffer until the requested length is reached or the
 * stream ends. None of these parts share state.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamTask implements Runnable {
    /**
     * Both fields are public and mutable, and run dereferences target, so target must be set
     * before run, either by the two-argument constructor or by assignment after the no-argument
     * one.
     */
    public PayloadDispatch.Receiver target;
    public Payloads.Payload payload;

    public StreamTask(PayloadDispatch.Receiver target, Payloads.Payload payload) {
        this.target = target;
        this.payload = payload;
    }

    public StreamTask() {
    }

    @Override
    public final void run() {
        this.target.receive(this.payload);
    }

    /**
     * Behaves like the outer runnable, but its no-argument constructor is package-private.
     */
    public static final class TargetRunnable implements Runnable {
        public PayloadDispatch.Receiver target;
        public Payloads.Payload payload;

        public TargetRunnable(PayloadDispatch.Receiver target, Payloads.Payload payload) {
            this.target = target;
            this.payload = payload;
        }

        @Override
        public final void run() {
            this.target.receive(this.payload);
        }

        TargetRunnable() {
        }
    }

    // Attribute arrays and the indices into them
    public static final class Styleable {
        /**
         * The index values run from 0 to 13, so every one fits the 14-entry FRAMEWORK_ATTRS, while
         * APP_ATTRS has only 7 entries, indices 0 to 6.
         */
        public static final int LAYOUT_MARGIN;
        public static final int LAYOUT_MARGIN_BOTTOM;
        public static final int LAYOUT_MARGIN_RIGHT;
        public static final int CUSTOM_ATTR_13;
        public static final int APP_ATTR_5;
        public static final int APP_ATTR_2;
        public static final int LAYOUT_MARGIN_TOP;
        public static final int LAYOUT_MARGIN_LEFT;
        public static final int APP_ATTR_6;
        public static final int CUSTOM_ATTR_12;
        public static final int CUSTOM_ATTR_8;
        public static final int CUSTOM_ATTR_9;
        public static final int APP_ATTR_4;
        public static final int LAYOUT_WIDTH;
        public static final int APP_ATTR_3;
        public static final int CUSTOM_ATTR_11;
        public static final int CUSTOM_ATTR_10;
        public static final int CUSTOM_ATTR_7;
        public static final int LAYOUT_HEIGHT;
        public static final int[] APP_ATTRS;
        public static final int[] FRAMEWORK_ATTRS;

        static {
            LAYOUT_MARGIN = 2;
            LAYOUT_MARGIN_BOTTOM = 6;
            LAYOUT_MARGIN_RIGHT = 5;
            CUSTOM_ATTR_13 = 13;
            APP_ATTR_5 = 5;
            APP_ATTR_2 = 2;
            LAYOUT_MARGIN_TOP = 4;
            LAYOUT_MARGIN_LEFT = 3;
            APP_ATTR_6 = 6;
            CUSTOM_ATTR_12 = 12;
            CUSTOM_ATTR_8 = 8;
            CUSTOM_ATTR_9 = 9;
            APP_ATTR_4 = 4;
            LAYOUT_WIDTH = 0;
            APP_ATTR_3 = 3;
            CUSTOM_ATTR_11 = 11;
            CUSTOM_ATTR_10 = 10;
            CUSTOM_ATTR_7 = 7;
            LAYOUT_HEIGHT = 1;
            APP_ATTRS = new int[]{2130968631, 2130968814, 2130968815, 2130969347, 2130969423, 2130969424, 2130969659};
            FRAMEWORK_ATTRS = new int[]{16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969131, 2130969132, 2130969133, 2130969188, 2130969197, 2130969198, 2130969199};
        }
    }

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        // One 4096-byte buffer is reused on every pass, so at most 4096 bytes are moved per read.
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer, 0, buffer.length);
            // read returns -1 only at end of stream, and that is the only exit. Neither stream is
            // flushed or closed here.
            if (read >= 0) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * length must not exceed buffer.length, or read throws IndexOutOfBoundsException. A count
     * below length means the stream ended. For example, with length 10 and 6 bytes left, the first
     * read gives 6, the next gives -1, and 6 is returned. A length of 0 or less returns 0 without
     * reading.
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int read = inputStream.read(buffer, total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }
}
