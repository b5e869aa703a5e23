/*
 * Declares an empty abstract base type with no members of its own.
 */
package sg.zentanix.model

abstract class SafeEntryManageFamilyListHeaderFooter
