package sg.zentanix.viewModel

import android.os.SystemClock
import java.util.TimerTask

class SetPrivateUserAttributesTask(private val startTime: Long, private val viewModel: SgVerifyFragmentViewModel) :
  TimerTask() {

  override fun run() {
    // Integer division truncates to whole seconds before toFloat, so 5999 ms gives 5.
    val elapsedRealtime = ((SystemClock.elapsedRealtime() - this.startTime) / 1000L).toFloat()
    // Exactly 5 matches here first, so the next branch only covers 6 to 10.
    if (elapsedRealtime >= 0 && elapsedRealtime <= 5) {
      // First five seconds: the attribute should be 0
      val current = this.viewModel.setUserAttribute.restart() as Int?
      if (current != 0) {
        this.viewModel.setUserAttribute.getApp(0)
      }
    } else if (elapsedRealtime >= 5 && elapsedRealtime <= 10) {
      // Up to ten seconds: the attribute should be 5
      val current = this.viewModel.setUserAttribute.restart() as Int?
      if (current != 5) {
        this.viewModel.setUserAttribute.getApp(5)
      }
    } else {
      // Later (or a negative elapsed time): the attribute should be 10
      val current = this.viewModel.setUserAttribute.restart() as Int?
      if (current == 10) {
        SgVerifyFragmentViewModel.setPrivateUserAttributes(this.viewModel)
      } else {
        this.viewModel.setUserAttribute.getApp(10)
      }
    }
    // Independent of the branches above; with 10 already set, both calls can happen in one run.
    if (elapsedRealtime > SgVerifyFragmentViewModel.clearPrivateUserAttributes()) {
      SgVerifyFragmentViewModel.setPrivateUserAttributes(this.viewModel)
    }
  }
}
