/*
 * Wraps the camera session implementation that SessionBuilder picks. The builder first records
 * workaround flags from the SDK version and a level value. build then returns a StackedSession
 * when no flag was set and a SplitSession that receives the flags otherwise. Both are passed in as
 * a SessionFactory, the interface used to create output configs, open a session on a CameraDevice,
 * resolve deferrable surfaces within a timeout, and report the executor and active state.
 */
package o;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

final class SessionHolder {
    final SessionFactory factory;

    SessionHolder(SessionFactory factory1) {
        factory = factory1;
    }

    static final class SessionBuilder {

        /**
         * Being a set, it holds each flag at most once; whether it is empty decides which session
         * type build creates.
         */
        private final Set<String> features = new HashSet<>();
        private final Executor executor;
        private final ScheduledExecutorService scheduledExecutor;
        private final int level;
        private final Handler handler;
        private final SurfaceRegistry surfaceRegistry;

        /**
         * Each call wraps a new session that shares the builder's executors, handler and surface
         * registry.
         */
        final SessionHolder build() {
            if (features.isEmpty()) {
                return new SessionHolder(new StackedSession(surfaceRegistry, executor, scheduledExecutor, handler));
            } else {
                return new SessionHolder(new SplitSession(features, surfaceRegistry, executor, scheduledExecutor,
                        handler));
            }
        }


        SessionBuilder(Executor executor, ScheduledExecutorService scheduledexecutorservice, Handler handler, SurfaceRegistry surfaceregistry, int i) {
            this.executor = executor;
            scheduledExecutor = scheduledexecutorservice;
            this.handler = handler;
            surfaceRegistry = surfaceregistry;
            level = i;
            // Worked cases: API 22 at level 0 gives {force_close, deferrableSurface_close}; API 23
            // at level 0 gives {deferrableSurface_close}; API 24 at level 0 gives an empty set, so
            // build returns a StackedSession.
            if (Build.VERSION.SDK_INT < 23) {
                features.add("force_close");
            }
            // Level 2 adds this flag at any SDK version, and API 23 also gets it because the test
            // is <= rather than <.
            if (i == 2 || Build.VERSION.SDK_INT <= 23) {
                features.add("deferrableSurface_close");
            }
            // At level 2 the set is never empty, so build always picks SplitSession for that
            // level.
            if (i == 2) {
                features.add("wait_for_request");
            }
        }
    }

    static interface SessionFactory {

        public abstract OutputConfig createConfig(int type, List<OutputSpec> outputs, SessionCallbacks.Callback callback);

        public abstract ListenableFuture<Void> open(CameraDevice cameradevice, OutputConfig outputconfig);

        public abstract ListenableFuture<List<Surface>> getSurfaces(List<DeferrableSurface> surfaces, long timeout);

        public abstract boolean isActive();

        public abstract Executor getExecutor();
    }

}
