/*
 * Declares an interface with no members that types can implement as a tag.
 */
package o

interface Marker
