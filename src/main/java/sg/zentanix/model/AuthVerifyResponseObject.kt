package sg.zentanix.model

import codegen.GenerateAdapter

/**
 * Callers must handle a null status, since the field is nullable.
 */
@GenerateAdapter(enabled = true)
data class AuthVerifyResponseObject(
    val status: String?,
)
