package o

import androidx.fragment.app.Fragment
import sg.zentanix.sp.R

/**
 * The PIN screens' line under the PIN: after a wrong PIN ([isError]) it says so with the count of
 * wrong PINs so far ([triesCount]); otherwise it reminds of that count, and says nothing while
 * there is none.
 */
fun Fragment.getPinErrorMessage(triesCount: Int, isError: Boolean): String? = when {
    isError -> getString(R.string.pin_incorrect_tries, triesCount)
    triesCount > 0 -> getString(R.string.pin_wrong_tries, triesCount)
    else -> null
}
