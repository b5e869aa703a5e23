/*
 * Wraps a Surface that already exists as a CameraX DeferrableSurface and hands it out through a
 * future.
 */
package o;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceDeferrable extends DeferrableSurface {
    private final Surface surface;

    public SurfaceDeferrable(Surface surface) {
        this.surface = surface;
    }

    @Override
    public final ListenableFuture<Surface> provideSurface() {
        // Every call wraps the same stored Surface.
        return SurfaceFutures.toFuture(surface);
    }
}
