/*
 * Declares Edge, an empty internal class with no members or behaviour.
 */
package o

internal class Edge
