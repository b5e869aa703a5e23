package o

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.math.sqrt

/**
 * Tells a screen when the user shakes the device, while the screen is resumed: it listens to the
 * accelerometer from resume to pause. A device without one is reported at once
 * ([ShakeDetectorCallback.noShakeSensors]); a pause is reported too, as the listening stops.
 */
class LifecycleAwareShakeDetection(
    lifecycle: Lifecycle,
    application: Application,
    private val shakeDetectorCallback: ShakeDetectorCallback,
    private val analytics: AnalyticsTracker,
) : DefaultLifecycleObserver, SensorEventListener {

    interface ShakeDetectorCallback {
        fun shakeFelt()
        fun noShakeSensors()
        fun shakeOnPause()
    }

    private val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    init {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (accelerometer == null) {
            AnalyticsTracker.logEvent(analytics, "device", "event", "no_shake_sensor")
            shakeDetectorCallback.noShakeSensors()
        } else {
            sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        sensorManager?.unregisterListener(this)
        shakeDetectorCallback.shakeOnPause()
    }

    /** A shake: the acceleration, gravity taken out, passes [SHAKE_THRESHOLD_GRAVITY] g. */
    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            sensorManager?.unregisterListener(this)
            shakeDetectorCallback.shakeFelt()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.7f
    }
}
