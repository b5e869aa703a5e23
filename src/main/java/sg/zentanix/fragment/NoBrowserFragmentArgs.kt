/*
 * Holds the arguments for a screen and moves them between this object and a Bundle. Of its two
 * fields, type must be present when reading, while fragmentResultApi falls back to false when
 * absent.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

/**
 * Neither constructor parameter has a default, so Kotlin callers must pass both.
 */
data class NoBrowserFragmentArgs(
    val type: Int,
    val fragmentResultApi: Boolean
) : NavArgs {
    /**
     * Always writes both keys, so a round trip through fromBundle never hits its missing-key
     * error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putBoolean("fragmentResultApi", this.fragmentResultApi)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoBrowserFragmentArgs {
            bundle.setClassLoader(NoBrowserFragmentArgs::class.java.getClassLoader())
            // A Bundle without "type" throws IllegalArgumentException. A Bundle with only "type" =
            // 3 gives type 3 and fragmentResultApi false.
            return NoBrowserFragmentArgs(
                if (bundle.containsKey("type")) bundle.getInt("type") else throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("fragmentResultApi")) bundle.getBoolean("fragmentResultApi") else false
            )
        }
    }
}
