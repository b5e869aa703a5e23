/*
 * Declares an abstract subclass of ColorStateListBase that adds no members of its own.
 */
package o;

abstract class AbstractColorStateList extends ColorStateListBase {
}
