package sg.zentanix.sgnotify.model

import codegen.GeneratedAdapter

/**
 * Holds only uid; generateAdapter = true requests a generated adapter.
 */
@GeneratedAdapter(generateAdapter = true)
data class InboxApiCtaRequestObject(
    val uid: String
)
