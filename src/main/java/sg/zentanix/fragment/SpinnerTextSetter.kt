/*
 * Sets the spinner's Compose text state to the redirecting message supplied at construction.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class SpinnerTextSetter(
    private val spinnerText: MutableState<String>,
    private val appRedirectingSpinnerText: String,
) : () -> Unit {
    override fun invoke() {
        spinnerText.value = appRedirectingSpinnerText
    }
}
