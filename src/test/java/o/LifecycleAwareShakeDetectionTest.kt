package o

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager

@RunWith(RobolectricTestRunner::class)
class LifecycleAwareShakeDetectionTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val calls = mutableListOf<String>()
    private val callback = object : LifecycleAwareShakeDetection.ShakeDetectorCallback {
        override fun shakeFelt() { calls += "shake" }
        override fun noShakeSensors() { calls += "no sensor" }
        override fun shakeOnPause() { calls += "pause" }
    }

    private fun resumedScreen(): LifecycleRegistry {
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        LifecycleAwareShakeDetection(owner.lifecycle, app, callback, (app.generatedComponent() as AppComponent).analytics)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        return owner.lifecycle
    }

    // The PIN screen's shake check: a device without an accelerometer is reported when the screen
    // resumes; with one, only a movement past 2.7 g counts as a shake; a pause stops listening.
    @Test
    fun aShakePastTheThresholdIsFeltAndNoSensorIsReported() {
        resumedScreen()
        assertEquals(listOf("no sensor"), calls)

        calls.clear()
        val manager: ShadowSensorManager = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        manager.addSensor(accelerometer)
        val lifecycle = resumedScreen()
        fun move(x: Float, z: Float) =
            manager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, z)).build())
        move(0f, SensorManager.GRAVITY_EARTH)
        assertEquals(emptyList<String>(), calls)
        // paused, it no longer listens: a shake then is not felt; resumed again, it is
        lifecycle.currentState = Lifecycle.State.STARTED
        move(3 * SensorManager.GRAVITY_EARTH, 0f)
        lifecycle.currentState = Lifecycle.State.RESUMED
        move(3 * SensorManager.GRAVITY_EARTH, 0f)
        assertEquals(listOf("pause", "shake"), calls)
    }
}
