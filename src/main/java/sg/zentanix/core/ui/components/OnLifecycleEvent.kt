package sg.zentanix.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls onEvent for every lifecycle event of the current LocalLifecycleOwner while this call stays
 * in the composition.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Event) -> Unit) {
  val eventHandler = rememberUpdatedState(onEvent)
  val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
  // Keyed on the owner, so a new lifecycle owner removes the old observer and registers on the new
  // one. rememberUpdatedState lets a changed onEvent take effect without re-registering.
  DisposableEffect(lifecycleOwner.value) {
    val lifecycle = lifecycleOwner.value.lifecycle
    val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event) }
    lifecycle.addObserver(observer)
    // Removing the observer on dispose stops a lifecycle from holding this composition's handler
    // after it leaves the screen.
    onDispose { lifecycle.removeObserver(observer) }
  }
}
