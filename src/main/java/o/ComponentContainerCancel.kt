package o

import android.os.Bundle
import androidx.fragment.app.Fragment

class ComponentContainerCancel(private val fragment: Fragment) : LambdaBase(0), Factory<Bundle> {

    override fun invoke(): Bundle {
        // Argument parsing needs a bundle, so missing arguments fail immediately.
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
