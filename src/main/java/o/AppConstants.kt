package o

/** Constants the screens share. */
object AppConstants {
    /** The tags of the notices that the transparent dialog host shows (their dialog's ownFragmentTag). */
    enum class FragmentTag {
        FRAGMENT_HOST_UPCOMING_MAINTENANCE_TAG,
        FRAGMENT_HOST_OPTIONAL_UPDATE_TAG,
        FRAGMENT_HOST_OS_NOT_SUPPORTED_TAG,
        FRAGMENT_HOST_APP_SIDE_LOADED_TAG,
    }
}
