/*
 * Builds navigation arguments for two actions: each data class returns an R.id action id and a
 * Bundle keyed by its property names.
 */
package app

import android.os.Bundle

class NDIDigitalIdentityDetailsFragmentDirections {
    /**
     * Called with no arguments, this yields ndiObType 0 and a null userName.
     */
    data class ActionNDIDigitalIdentityDetailsFragmentToContactUsFragment(
        val ndiObType: Int = 0, val userName: String? = null
    ) : NavArgsBundle {
        override fun getActionId(): Int {
            return R.id.setBackgroundColor
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                putInt("ndiObType", this@ActionNDIDigitalIdentityDetailsFragmentToContactUsFragment.ndiObType)
                // A null userName is still stored under its key.
                putString("userName", this@ActionNDIDigitalIdentityDetailsFragmentToContactUsFragment.userName)
            }
        }
    }

    /**
     * certType has no default, so callers must supply it.
     */
    data class ActionNDIDigitalIdentityDetailsFragmentToNDICertDetailsFragment(val certType: Int) :
        NavArgsBundle {
        override fun getActionId(): Int {
            return R.id.toString
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                putInt("certType", this@ActionNDIDigitalIdentityDetailsFragmentToNDICertDetailsFragment.certType)
            }
        }
    }

    companion object
}
