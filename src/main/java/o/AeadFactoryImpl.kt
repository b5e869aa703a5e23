/*
 * Declares an open subclass of AeadFactory that adds no members of its own.
 */
package o

internal open class AeadFactoryImpl : AeadFactory()
