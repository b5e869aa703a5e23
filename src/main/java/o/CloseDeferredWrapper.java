/*
 * Wraps an image reader so that closing it can wait until every image it handed out has been
 * closed. Each image acquired through the wrapper is wrapped in a TrackedImage and counted. The
 * shared lock guards the count, the closing flag and every call to the delegate. After
 * markClosing(), the image-available listener is removed and the delegate is closed at once if no
 * image is outstanding. Otherwise it is closed by the close listener when the count drops to zero.
 */
package o;

import android.view.Surface;

import java.util.concurrent.Executor;

class CloseDeferredWrapper implements ImageReaderSource {
    private final ImageReaderSource delegate;
    private final Object lock = new Object();
    private final Surface surface;
    private volatile int pendingCount = 0;
    private volatile boolean closing = false;
    // Closes the wrapped reader once the last handed-out image is closed after markClosing().
    private ForwardingImage.OnImageCloseListener onReleased = new ForwardingImage.OnImageCloseListener() {
        @Override
        public final void onImageClose(ImageFrame image) {
            synchronized (lock) {
                // Decremented even when not closing, so the count always equals the number of
                // wrapped images still open. For example, with two images out, markClosing()
                // leaves it at 2, the first close takes it to 1, and the second takes it to 0 and
                // closes the reader.
                pendingCount--;
                if (closing) {
                    if (pendingCount == 0) {
                        close();
                    }
                }
            }
        }
    };

    CloseDeferredWrapper(ImageReaderSource delegate) {
        this.delegate = delegate;
        // Cached once here, and close() releases this cached surface before closing the delegate.
        this.surface = delegate.getSurface();
    }

    @Override
    public ImageFrame acquireLatestImage() {
        ImageFrame wrap;
        synchronized (lock) {
            // Intrinsic locks are reentrant, so wrap() can take the same lock again while it is
            // held here.
            wrap = wrap(this.delegate.acquireLatestImage());
        }
        return wrap;
    }

    @Override
    public ImageFrame acquireNextImage() {
        ImageFrame wrap;
        synchronized (lock) {
            wrap = wrap(this.delegate.acquireNextImage());
        }
        return wrap;
    }

    @Override
    public void close() {
        synchronized (lock) {
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
            this.delegate.close();
        }
    }

    // Hands out the image wrapped so that its close is counted.
    private ImageFrame wrap(ImageFrame image) {
        TrackedImage trackedImage;
        synchronized (lock) {
            // A null from the delegate (no image ready) is passed through without touching the
            // count.
            if (image == null) {
                return null;
            }
            this.pendingCount++;
            trackedImage = new TrackedImage(image);
            trackedImage.addOnImageCloseListener(this.onReleased);
        }
        return trackedImage;
    }

    // Stops listening and closes the reader as soon as no wrapped image is still open.
    void markClosing() {
        synchronized (lock) {
            this.closing = true;
            // Stops new-image callbacks so nothing new is announced once closing has begun.
            this.delegate.clearOnImageAvailableListener();
            if (this.pendingCount == 0) {
                close();
            }
        }
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (lock) {
            height = this.delegate.getHeight();
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (lock) {
            width = this.delegate.getWidth();
        }
        return width;
    }

    @Override
    public int getImageFormat() {
        int imageFormat;
        synchronized (lock) {
            imageFormat = this.delegate.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (lock) {
            surface = this.delegate.getSurface();
        }
        return surface;
    }

    @Override
    public void setOnImageAvailableListener(ImageReaderSource.OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            // The callback is given this wrapper, not the delegate, so a listener that acquires
            // through it gets counted images.
            this.delegate.setOnImageAvailableListener(reader -> listener.onImageAvailable(this), executor);
        }
    }

    @Override
    public void clearOnImageAvailableListener() {
        synchronized (lock) {
            this.delegate.clearOnImageAvailableListener();
        }
    }
}
