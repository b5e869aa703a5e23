/*
 * An open subtype of ParentType that adds no members of its own.
 */
package o

internal open class ChildType : ParentType()
