/*
 * Builds a MyLanguage on each call from the fragment's activity, which must be attached, and the
 * provider's entry.
 */
package o

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class MyLanguageProducer(private val fragment: Fragment, private val backStackEntry: BackStackEntryProvider) : Lambda<MyLanguage>(0), () -> MyLanguage {
   override fun invoke(): MyLanguage {
      return MyLanguageFactory.create(fragment.requireActivity() as Context, backStackEntry.get())
   }
}
