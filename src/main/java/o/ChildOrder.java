/*
 * Package-private class with an empty body; it declares no members.
 */
package o;

class ChildOrder {
}
