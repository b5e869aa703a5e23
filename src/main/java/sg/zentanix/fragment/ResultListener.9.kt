package sg.zentanix.fragment

import android.os.Bundle
import kotlinx.coroutines.launch
import o.GB
import o.HI

class ResultListener(
    private val fragment: BaseFragment,
    private val navController: HI,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val verifyFragment: SgVerifyFragment
): (String,Bundle) -> Unit
{
    // Every result gets a separate coroutine; run receives that coroutine's own scope, which the
    // collector later cancels to stop collecting.
    override fun invoke(reqKey: String,bundle: Bundle) {
        GB.f(fragment.viewLifecycleOwner).launch {
            CollectResultJob(navController,currentDestinationId,requestKey,
                reqKey,bundle,fragment,verifyFragment).run(this)
        }
    }
}
