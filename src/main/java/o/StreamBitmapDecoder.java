/*
 * Decodes a bitmap from an input stream by stacking a buffered stream, a pooled exception-catching
 * stream and a mark-enforcing stream, then passing them to a downsampler. A callback widens the
 * buffer's mark limit once bounds are read and rethrows any read error the catcher held. Pooled
 * objects go back in a finally block whether decoding succeeds or fails.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * ResourceDecoder that decodes Bitmaps from InputStreams.
 */
public final class StreamBitmapDecoder implements ResourceDecoder {
    private final Downsampler downsampler;

    static final class ResetCallback implements Downsampler.DecodeCallbacks {
        private final RecyclableBufferedInputStream stream;
        private final ExceptionCatchingInputStream catcher;

        ResetCallback(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream catcher) {
            this.stream = stream;
            this.catcher = catcher;
        }

        @Override // o.Downsampler.DecodeCallbacks
        public final void onObtainBounds() {
            RecyclableBufferedInputStream stream = this.stream;
            // Lets the whole buffer be reset to after reading the bounds.
            synchronized (stream) {
                stream.markLimit = stream.buf.length;
            }
        }

        @Override // o.Downsampler.DecodeCallbacks
        public final void onDecodeComplete(BitmapPool recycle, Bitmap bitmap) {
            try {
                // The catcher stores a read error instead of throwing it; here it is rethrown,
                // after giving any decoded bitmap back to the pool so the pool can reuse it.
                IOException exception = this.catcher.exception;
                if (exception != null) {
                    if (bitmap != null) {
                        recycle.put(bitmap);
                    }
                    throw exception;
                }
            } catch (Throwable thrown) {
                // Everything thrown in the try, including the stored IOException, passes through
                // unchanged; the RuntimeException return type lets the call site use throw.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.arrayPool = byteArrayPool;
    }

    private final ArrayPool arrayPool;

    @Override // o.ResourceDecoder
    public final boolean handles(Object obj, Options options) {
        // Accepts every source and options value; no format check happens here.
        return true;
    }

    @Override // o.ResourceDecoder
    public final Resource<Bitmap> decode(Object obj, int width, int height, Options options) throws IOException {
        return decode((InputStream) obj, width, height, options);
    }

    private Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        boolean ownsStream;
        RecyclableBufferedInputStream bufferedStream;
        // A caller-supplied buffered stream is reused and left for the caller to release; any
        // other stream is wrapped in a new one backed by the array pool, which this call must
        // release.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, this.arrayPool);
            ownsStream = true;
        }
        ExceptionCatchingInputStream catcher = ExceptionCatchingInputStream.obtain(bufferedStream);
        MarkEnforcingInputStream markStream = new MarkEnforcingInputStream(catcher);
        ResetCallback resetCallback = new ResetCallback(bufferedStream, catcher);
        try {
            Downsampler downsampler = this.downsampler;
            return downsampler.decode(new ImageReader.InputStreamImageReader(markStream, downsampler.parsers, downsampler.byteArrayPool), width, height, options, resetCallback);
        } finally {
            // Clear the catcher's error and wrapped stream before queuing it, so a later user of
            // the queued catcher starts without this decode's error or stream.
            catcher.exception = null;
            catcher.wrapped = null;
            // Return the catcher to the shared queue for reuse.
            Queue<ExceptionCatchingInputStream> queue = ExceptionCatchingInputStream.QUEUE;
            synchronized (queue) {
                queue.offer(catcher);
            }
            if (ownsStream) {
                bufferedStream.release();
            }
        }
    }
}
