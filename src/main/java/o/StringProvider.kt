/*
 * Supplies String values through ValueProvider implementations, and wraps small units of work.
 * Each provider fetches a value from a static helper and rejects null, offering both an instance
 * get() and a static provide() that do the same lookup. The nested classes share no state: a
 * Callable runs a detector on an image, a Runnable forwards a stored target, and a sensor listener
 * forwards events to a static handler.
 */
package o

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.media.Image
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.MobileVisionBase
import java.util.Objects
import java.util.concurrent.Callable

/**
 * Both get() and provide() call QueueFileLogStoreHelper.ValueHolder.value() again on every use, so
 * each result is whatever that holder returns at that moment.
 */
class StringProvider : ValueProvider<String> {
    companion object {
        @JvmStatic
        fun provide(): String {
            val extractMethodResult = QueueFileLogStoreHelper.ValueHolder.value()
            // If the holder yields null, requireNonNull throws NullPointerException with this
            // message, so callers never receive null.
            Objects.requireNonNull(extractMethodResult, "Cannot return null from a non-@Nullable @Provides method")
            return extractMethodResult
        }
    }
    override fun get(): String {
        val extractMethodResult = QueueFileLogStoreHelper.ValueHolder.value()
        Objects.requireNonNull(extractMethodResult, "Cannot return null from a non-@Nullable @Provides method")
        return extractMethodResult
    }

    /**
     * Defers detector.zza(image) until call() runs, so the work can be handed to an executor; an
     * MlKitException thrown there reaches whoever collects the result.
     */
    class DetectionCallable : Callable<Any?> {
        private val detector: MobileVisionBase<*>
        private val image: InputImage

        @Throws(MlKitException::class)
        override fun call(): Any? {
            return detector.zza(image)
        }
        constructor(detector: MobileVisionBase<*>, image: InputImage) {
            this.detector = detector
            this.image = image
        }

        class ImageHolder {
            @JvmField
            val image: Image

            companion object {
                /**
                 * Returns a fixed fully qualified class-name string.
                 */
                @JvmStatic
                fun viewModelName(): String {
                    return "sg.zentanix.viewModel.PostThreatDisplayActivityViewModel"
                }
            }
            constructor(image: Image) {
                this.image = image
            }
        }
    }

    open class TargetRunnable : Runnable {
        /**
         * Leaves target at its null initializer.
         */
        constructor() {}
        constructor(size: RunTarget) {
            target = size
        }
        // Hands the stored target (possibly null) to RunTarget.
        override fun run() {
            RunTarget.execute(target)
        }
        private var target: RunTarget? = null

        class SensorListener : SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor?, i: Int) {}
            /**
             * Accuracy changes above are ignored; each reading, possibly null, goes straight to
             * SensorEventHandler.
             */
            override fun onSensorChanged(event: SensorEvent?) {
                SensorEventHandler.handle(event)
            }
            companion object {
                @JvmStatic
                fun viewModelName(): String {
                    return "sg.zentanix.viewModel.QrAuthenticationFragmentViewModel"
                }
            }
        }
    }

    /**
     * Uses the same null-checked pattern as the outer provider, but takes its value from
     * SessionStringProvider.Default.provide().
     */
    class DefaultStringProvider : ValueProvider<String> {
        override fun get(): String {
            val extractMethodResult = SessionStringProvider.Default.provide()
            Objects.requireNonNull(extractMethodResult, "Cannot return null from a non-@Nullable @Provides method")
            return extractMethodResult
        }
        companion object {
            @JvmStatic
            fun provide(): String {
                val extractMethodResult = SessionStringProvider.Default.provide()
                Objects.requireNonNull(extractMethodResult, "Cannot return null from a non-@Nullable @Provides method")
                return extractMethodResult
            }
        }
    }
}
