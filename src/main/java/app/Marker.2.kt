/*
 * Declares an empty interface with no members, which types can implement as a tag.
 */
package app

interface Marker {
}
