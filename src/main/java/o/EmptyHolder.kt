/*
 * A singleton with no members or state.
 */
package o

internal object EmptyHolder
