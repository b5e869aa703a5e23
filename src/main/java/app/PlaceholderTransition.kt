/*
 * Names three changes between an item and a placeholder: a swap in either direction, or the
 * placeholder moving.
 */
package app

enum class PlaceholderTransition {
    ITEM_TO_PLACEHOLDER,

    PLACEHOLDER_TO_ITEM,

    PLACEHOLDER_POSITION_CHANGE
}
