/*
 * Tracks the camera torch. Each TorchSession registers as a capture-result listener, turns the
 * torch on or off through CameraController, publishes 1 for on and 0 for off in torchState, and
 * holds at most one pending completer. The completer succeeds when a capture result's request
 * shows the flash mode matching the requested state. It fails when the camera becomes inactive or
 * when a newer enableTorch call replaces it. TorchController itself only resets its updated flag
 * after each update.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TorchController extends BaseController {
    private ArrayList<TorchSession> sessions = new ArrayList<>();

    @Override // o.BaseController
    public final void onUpdate(ControllerState state, boolean changed) {
        super.onUpdate(state, changed);
        if (this.sessions.size() > 0) {
            this.sessions.get(0);
        }
        this.updated = false;
    }

    public class TorchSession implements CameraController.CaptureResultListener {
        private boolean active;
        private boolean enabled;
        public final Executor executor;
        public final boolean hasFlashUnit;
        public final StateHolder<Integer> torchState;
        private FutureCompleters.Completer<Void> completer;
        final CameraController controller;
        private final CameraController.CaptureResultListener self = this;

        public TorchSession(CameraController cameraController, CharacteristicsProvider characteristics, Executor executor) {
            this.controller = cameraController;
            this.executor = executor;
            Boolean bool = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // A missing FLASH_INFO_AVAILABLE entry counts as no flash unit.
            this.hasFlashUnit = bool != null && bool.booleanValue();
            this.torchState = new StateHolder<>(0);
            // Registering in the constructor makes capture results reach onCaptureResult from
            // creation on.
            this.controller.captureCallback.listeners.add(this);
        }

        public void setActive(boolean isActive) {
            StateHolder<Integer> state;
            Integer value;
            // Repeated calls with the same value do nothing, and activation itself only sets the
            // flag.
            if (this.active != isActive) {
                this.active = isActive;
                if (!this.active) {
                    // Going inactive switches a lit torch off and publishes 0, so observers do not
                    // keep seeing an on state.
                    if (this.enabled) {
                        this.enabled = false;
                        this.controller.setTorch(false);
                        // setValue is used on the main thread and postValue on any other thread.
                        if (Threads.isMainThread()) {
                            state = this.torchState;
                            value = 0;
                            state.setValue(value);
                        } else {
                            state = this.torchState;
                            value = 0;
                            state.postValue(value);
                        }
                    }
                    // A pending enableTorch request cannot finish without an active camera, so it
                    // fails with OperationCanceledException.
                    if (this.completer != null) {
                        this.completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                        this.completer = null;
                    }
                }
            }
        }

        @Override // o.CameraController.CaptureResultListener
        public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
            if (this.completer != null) {
                Integer flashMode = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
                // FLASH_MODE 2 is torch mode. The pending request completes once the request's
                // torch flag equals enabled: enable true needs FLASH_MODE 2, while enable false
                // accepts any other mode or a missing one.
                if ((flashMode != null && flashMode.intValue() == 2) == this.enabled) {
                    this.completer.set(null);
                    this.completer = null;
                }
            }
            return false;
        }

        public void enableTorch(FutureCompleters.Completer<Void> newCompleter, boolean enable) {
            StateHolder<Integer> state;
            Integer value;
            // When the camera is inactive, the torch state is forced to 0 and the new completer
            // fails at once without being stored.
            if (!this.active) {
                if (Threads.isMainThread()) {
                    state = this.torchState;
                    value = 0;
                    state.setValue(value);
                } else {
                    state = this.torchState;
                    value = 0;
                    state.postValue(value);
                }
                newCompleter.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                return;
            }
            this.enabled = enable;
            this.controller.setTorch(enable);
            if (Threads.isMainThread()) {
                state = this.torchState;
                value = enable ? 1 : 0;
                state.setValue(value);
            } else {
                state = this.torchState;
                value = enable ? 1 : 0;
                state.postValue(value);
            }
            // Only one completer is kept, so the previous one fails before the new one replaces
            // it.
            if (this.completer != null) {
                this.completer.setException(new CameraControl.OperationCanceledException("There is a new enableTorch being set"));
            }
            this.completer = newCompleter;
        }
    }
}
