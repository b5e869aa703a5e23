package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sg.zentanix.sp.R

class EServiceEditFavouritesFragmentDirections {
    companion object {
        /**
         * This action carries no arguments, so the target gets none from this direction.
         */
        fun actionEServiceEditFavouritesFragmentToEServiceSearchFavouritesFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_eServiceEditFavouritesFragment_to_eServiceSearchFavouritesFragment)
        }
    }
}
