/*
 * Pairs a Long timestamp with an Int category id, which defaults to 1.
 */
package sg.zentanix.model

data class MyInfoTimeWithId(
    val timestamp: Long,
    val categoryId: Int = 1
)
