/*
 * Declares a declaration container that can also report a target class.
 */
package o

interface ClassProvider : DeclarationContainer {
    fun targetClass(): Class<*>
}
