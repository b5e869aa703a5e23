/*
 * Lists four visibility levels, from PUBLIC to PRIVATE, in declaration order.
 */
package o

enum class Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
