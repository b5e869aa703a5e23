/*
 * Returns a producer that creates a new scopes adapter on every call.
 */
package sg.zentanix.sgid.fragment

import sg.zentanix.sgid.adapter.SgidRequestScopesAdapter

internal fun ScopeAdapterFactory(): () -> SgidRequestScopesAdapter {
    return {
        SgidRequestScopesAdapter()
    }
}
