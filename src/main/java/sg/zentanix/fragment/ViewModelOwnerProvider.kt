/*
 * Returns a producer that calls the given owner producer again on each invocation.
 */
package sg.zentanix.fragment

import o.StoreOwner

private fun ViewModelOwnerProvider(ownerProducer: () -> StoreOwner): () -> StoreOwner = {
    ownerProducer()
}
