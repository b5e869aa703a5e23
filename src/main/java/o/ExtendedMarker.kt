/*
 * Declares an interface that extends BaseMarker and adds no members.
 */
package o

interface ExtendedMarker : BaseMarker
