package app

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment's arguments to the navigation args delegate
class WelcomeFragmentArgumentsProducer(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // Missing arguments fail fast, since the args delegate needs a bundle to read item.
        return arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
