/*
 * A marker interface that adds no members beyond those of Decodable.
 */
package o

interface LowerCase : Decodable
