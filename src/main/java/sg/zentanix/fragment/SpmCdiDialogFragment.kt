package sg.zentanix.fragment

/**
 * A screen shown as a dialog destination of the navigation graphs (the MyInfo show/hide list):
 * the dialog base with the id of its destination, as the screens name it.
 */
abstract class SpmCdiDialogFragment : BaseDialogFragment() {
    abstract val fragmentId: Int
}
