/*
 * A class annotation readable at runtime; every field has a default, with version defaulting to 1.
 */
package o

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Funnel(
    val description: String = "",
    val ids: IntArray = [],
    val name: String = "",
    val value: String = "",
    val version: Int = 1
)
