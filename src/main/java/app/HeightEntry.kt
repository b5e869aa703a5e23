/*
 * Pairs a Selection.Item with a flag saying whether it is enabled.
 */
package app

class HeightEntry
(internal val item: Selection.Item, internal val enabled: Boolean)
