/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment

public class ArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    public override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
