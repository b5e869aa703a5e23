package o

import android.app.Application
import android.widget.Toast

internal class ToastTask(private val configure: Callback1<in Toast, NoValue>?, private val text: String, private val application: Application, private val duration: Int): LambdaBase(0), Invokable {
 override fun invoke(): Any {
  val toast = AppState.currentToast()
  // One toast is reused: later calls restyle, retext and reshow it rather than stacking new ones.
  if (toast == null) {
   Toast.makeText(application, text, duration).apply {
     configure?.invoke(this)
    show()
    AppState.rememberToast(this)
   }
  } else {
   configure?.invoke(toast)
   toast.setText(text)
   toast.show()
  }
  return NoValue.INSTANCE
 }

}
