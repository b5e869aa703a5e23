/*
 * A function annotation that is kept at runtime and carries an optional string value, which is
 * empty by default.
 */
package o

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Marker(
        val value: String = ""
)
