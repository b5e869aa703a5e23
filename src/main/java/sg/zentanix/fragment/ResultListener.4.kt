package sg.zentanix.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import o.GB
import o.HI

/**
 * The result bundle is not handled on arrival but inside a coroutine from the fragment's
 * viewLifecycleOwner, once an emission matches currentDestinationId.
 */
class ResultListener(
    private val fragment: BaseFragment,
    private val navController: HI,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val homeFragment: HomeFragment
) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {
        GB.f(fragment.viewLifecycleOwner).launch {
            navController.KZ()
                .destinationFilter(currentDestinationId)
                .onCompletion(completionLogger(requestKey))
                .collect(entryCollector(
                    requestKey,
                    reqKey,
                    bundle,
                    fragment,
                    this,
                    homeFragment
                ))
        }
    }

}
