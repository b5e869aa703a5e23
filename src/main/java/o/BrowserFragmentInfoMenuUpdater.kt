package o

import kotlin.jvm.internal.Lambda
import android.view.Menu
import com.jallelor.sdk.R

internal class BrowserFragmentInfoMenuUpdater(private val toPersonalDetails: BrowserFragment) : Lambda<Any>(1), (Any) -> Any {
    /**
     * Throws if the argument is not a Menu, or if the menu has no item with R.id.info.
     */
    public override fun invoke(menu: Any): Any {
        // The info item is only shown when the fragment has info to display
        (menu as Menu).findItem(R.id.info).isVisible = this.toPersonalDetails.info != null
        return Unit
    }
}
