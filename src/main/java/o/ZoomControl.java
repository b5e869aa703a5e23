package o;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Controls the zoom ratio of the camera.
 */
public final class ZoomControl implements CameraController.CaptureResultListener {

    public final ObservableValue<ZoomSnapshot> liveData;
    public final ZoomStateHolder zoomState;
    public final Executor executor;
    public final CameraController cameraControl;
    public final ZoomImpl zoomImpl;
    public boolean isActive = false;
    private CameraController.CaptureResultListener listener = this;

    ZoomControl(CameraController cameraControl,
                CharacteristicsCompat cameraCharacteristics, Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
        // The ratio implementation is used only when the device reports a zoom ratio range.
        // Otherwise zoom falls back to cropping.
        zoomImpl = isZoomSupported(cameraCharacteristics) ? new RatioZoomImpl(
                cameraCharacteristics) : new CropRegionZoomImpl(
                cameraCharacteristics);
        // The bounds come from the chosen implementation, and the state starts at 1x.
        zoomState = new ZoomStateHolder(zoomImpl.getMaxZoom(), zoomImpl.getMinZoom());
        zoomState.setZoomRatio(1f);
        liveData = new ObservableValue<>(ZoomSnapshots.copyOf(zoomState));
        // Capture results are forwarded to zoomImpl. onCaptureResult always returns false.
        cameraControl.resultDispatcher.listeners.add(listener);
    }

    /**
     * CONTROL_ZOOM_RATIO_RANGE exists only from API 30, so the version is checked before the key
     * is read.
     */
    private static boolean isZoomSupported(CharacteristicsCompat cameraChars) {
        if (Build.VERSION.SDK_INT >= 30
                && cameraChars.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) != null) {
            return true;
        }
        return false;
    }

    final void setActive(boolean isActive) {
        // An unchanged flag is a no-op, so repeated calls never reset zoom or request an update.
        if (this.isActive == isActive) {
            return;
        }

        this.isActive = isActive;

        if (!isActive) {
            ZoomSnapshot zoomStateImmutable;
            // Setting the ratio and taking the snapshot happen under the same lock as
            // setZoomRatio, so the snapshot matches the ratio just set.
            synchronized (zoomState) {
                zoomState.setZoomRatio(1.0f);
                zoomStateImmutable = ZoomSnapshots.copyOf(zoomState);
            }

            // setValue is used only on the main looper thread; other threads use postValue.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.setValue(zoomStateImmutable);
            } else {
                liveData.postValue(zoomStateImmutable);
            }
            zoomImpl.reset();
            cameraControl.requestUpdate();
        }
    }

    /**
     * Sets the current zoom ratio.
     */
    final com.google.common.util.concurrent.ListenableFuture<Void> setZoomRatio(
            float ratio) {
        ZoomSnapshot zoomStateImmutable;
        synchronized (zoomState) {
            try {
                // An IllegalArgumentException from the state becomes a failed future, and liveData
                // is left unchanged.
                zoomState.setZoomRatio(ratio);
                zoomStateImmutable = ZoomSnapshots.copyOf(zoomState);
            } catch (IllegalArgumentException e) {
                return ImmediateFutures.failed(e);
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(zoomStateImmutable);
        } else {
            liveData.postValue(zoomStateImmutable);
        }

        // The returned future is resolved by a resolver that holds this snapshot.
        return FutureAdapter.getFuture(new SetZoomRatioResolver(this,
                zoomStateImmutable));
    }

    @Override
    public final boolean onCaptureResult(
            TotalCaptureResult captureResult) {
        zoomImpl.onCaptureResult(captureResult);
        return false;
    }

    /**
     * The interface to perform zoom related operations.
     */
    public interface ZoomImpl {

        /**
         * Returns the minimum zoom ratio.
         */
        float getMinZoom();

        /**
         * Returns the maximum zoom ratio.
         */
        float getMaxZoom();

        /**
         * Sets zoom ratio, completes the given completer when the zoom operation is complete.
         */
        void setZoomRatio(float ratio, FutureAdapter.Completer<Void> completer);

        /**
         * Adds the zoom related CaptureRequests to the given CaptureRequest builder.
         */
        void addCaptureRequestOptions(CaptureOptions.Builder builder);

        /**
         * Returns the crop region after zoom is applied.
         */
        Rect getCropRegion();

        /**
         * Called when a TotalCaptureResult is received.
         *
         * @param totalCaptureResult the newly received capture result
         */
        void onCaptureResult(TotalCaptureResult totalCaptureResult);

        /**
         * Resets the ZoomImpl and recover the camera to normal status.
         */
        void reset();
    }
}
