/*
 * Declares no fields or methods of its own; ClampUtils extends it.
 */
package o;

class ClampUtilsBase {
}
