/*
 * Function object that builds a new SgidRegistrationUtil on each call, from the view model's
 * application and its registration Retrofit service.
 */
package sg.zentanix.sgid.viewModel

import android.app.Application
import o.SgidApplication
import sg.zentanix.sgid.utility.sgid.SgidRegistrationUtil

internal class SgidRegistrationUtilLambda (
    private val model: SgidRequestFragmentViewModel
): () -> SgidRegistrationUtil {
    override fun invoke(): SgidRegistrationUtil {
        // This cast throws ClassCastException if the application is not an SgidApplication.
        val application = model.getApplication<Application>() as SgidApplication
        return SgidRegistrationUtil(application, model.sgidRegistrationRetrofitService)
    }

}
