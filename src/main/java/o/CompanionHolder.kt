/*
 * Declares an empty class whose only member is an empty companion object.
 */
package o

public class CompanionHolder {
    public companion object
}
