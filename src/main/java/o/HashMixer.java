/*
 * Scrambles an int hash with a multiply, rotate and multiply step.
 */
package o;

final class HashMixer {
  // Murmur3 mixing constants
  static int smear(int hashCode) {
    return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907;
  }
}
