/*
 * Shows one shared toast: the first call creates and remembers it, and later calls reconfigure,
 * retext and reshow it.
 */
package o

import kotlin.jvm.internal.Lambda
import android.app.Application
import android.widget.Toast

internal class ToastTask(private val configure: Callback1<in Toast, NoValue>?, private val text: String, private val application: Application, private val duration: Int): Lambda<Any>(0), () -> Any {
 override fun invoke(): Any {
  val toast = AppState.currentToast()
  // When no toast is remembered, a new one is made, configured before show() and stored for reuse.
  if (toast == null) {
   Toast.makeText(application, text, duration).apply {
     configure?.invoke(this)
    show()
    AppState.rememberToast(this)
   }
  } else {
   // A reused toast keeps its original duration; only the configuration and the text are changed.
   configure?.invoke(toast)
   toast.setText(text)
   toast.show()
  }
  return NoValue.INSTANCE
 }

}
