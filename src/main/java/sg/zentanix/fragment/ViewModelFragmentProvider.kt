/*
 * Wraps a fragment in a producer that always returns that same instance.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

private fun ViewModelFragmentProvider(fragment: Fragment): () -> Fragment = { fragment }
