/*
 * Declares a class that cannot be instantiated and whose only member is an empty companion object.
 */
package sg.zentanix.sgnotify.fragment

class InboxApiCallFragmentDirections private constructor() {
    companion object
}
