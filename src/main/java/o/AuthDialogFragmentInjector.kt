/*
 * Declares one method that takes an AuthDialogFragment, for implementers to act on.
 */
package o

interface AuthDialogFragmentInjector {
    fun injectAuthDialogFragment(dialog: AuthDialogFragment)
}
