/*
 * Declares a contract that adds nothing beyond what BaseContract requires.
 */
package common

interface ExtendedContract : BaseContract
