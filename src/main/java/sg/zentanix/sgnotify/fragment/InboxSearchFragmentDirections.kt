/*
 * Declares a class that cannot be instantiated and whose companion defines no navigation actions.
 */
package sg.zentanix.sgnotify.fragment

class InboxSearchFragmentDirections private constructor() {
    companion object {

    }
}
