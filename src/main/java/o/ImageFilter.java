/*
 * Interface for a multi-frame image source: callers step frames with advance and read the current
 * bitmap, index, delay and buffer.
 */
package o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface ImageFilter {

    /**
     * Allocator whose obtain methods each have a matching release method for bitmaps, byte arrays
     * and int arrays.
     */
    public interface Native {
        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

        byte[] obtainByteArray(int size);

        int[] obtainIntArray(int size);

        void releaseByteArray(byte[] bytes);

        void releaseBitmap(Bitmap bitmap);

        void releaseIntArray(int[] ints);
    }

    int getFrameCount();

    void setBitmapConfig(Bitmap.Config config);

    void advance();

    int getCurrentIndex();

    Bitmap getBitmap();

    void clear();

    int getNextDelay();

    ByteBuffer getBuffer();

    int getByteSize();
}
