package sg.zentanix.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

// Supplies the fragment's navigation arguments, failing when there are none.
class FacialBioOnboardingNavArgsBundle (
private val fragment: Fragment ) : kotlin.jvm.functions.Function0<Bundle> {
  override fun invoke(): Bundle {
    val result = fragment.getArguments()
    if (result != null) {
      return result
    } else {
      // The message embeds the fragment's toString so the failing fragment can be identified.
      throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
  }
}
