/*
 * Declares an object that reports its HashType and can be cancelled.
 */
package o

interface MacFactory {
   fun hashType(): HashType

   fun cancel()
}
