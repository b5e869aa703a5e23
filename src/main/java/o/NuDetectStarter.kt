package o

import android.content.Context

/**
 * authverify: the fraud-detection SDK's start as the verify view model calls it
 * (AuthenticationVerifyFragmentViewModel.initNuDetect): it starts its session for [context] and
 * reports to [completion] once it is ready.
 */
interface NuDetectStarter {
    fun notify(context: Context, completion: NuDetectCallback<Void>)
}
