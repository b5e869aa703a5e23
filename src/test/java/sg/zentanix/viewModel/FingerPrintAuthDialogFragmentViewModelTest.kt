package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import o.FingerprintStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FingerPrintAuthDialogFragmentViewModelTest {
    // The sensor's answers as its module hands them to the view model's callback: a finger not
    // recognised keeps its message (2), a hint is shown as an error with its text (3), an error that
    // ends the check loses its text (3 with none: the dialog shows its caller's message); each is
    // counted before 4 is set.
    @Test
    fun failuresAreCountedAndOnlyAnEndingErrorLosesItsMessage() {
        val model = FingerPrintAuthDialogFragmentViewModel(ApplicationProvider.getApplicationContext<Application>())
        val states = mutableListOf<Int>()
        val observer = Observer<Int> { states += it }
        model.authState.observeForever(observer)
        val callback = FingerPrintAuthDialogFragmentViewModel.Getter(model)
        try {
            callback.onFailure(FingerprintStatus.AUTHENTICATION_FAILED, false, "Not recognised")
            assertEquals("Not recognised" to 1, model.errorMessage to model.failureCount)
            callback.onFailure(FingerprintStatus.SENSOR_FAILED, false, "Finger moved too fast")
            assertEquals("Finger moved too fast" to 2, model.errorMessage to model.failureCount)
            callback.onFailure(FingerprintStatus.LOCKED_OUT, true, "Too many attempts")
            assertNull(model.errorMessage)
            assertEquals(listOf(-1, 2, 4, 3, 4, 3, 4), states)
            assertEquals(3, model.failureCount)
        } finally {
            model.authState.removeObserver(observer)
        }
    }
}
