/*
 * Declares an empty class whose only member is an unnamed, empty companion object.
 */
package o

class CompanionHolder {
    companion object
}
