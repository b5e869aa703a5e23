/*
 * A no-argument callback that does nothing when invoked.
 */
package sg.zentanix.sgnotify.fragment

internal object GotoPinDoNothing : () -> Unit {
    override fun invoke() = doNothing()
    
    fun doNothing() {
        
    }
}
