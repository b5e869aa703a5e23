/*
 * Two TLS versions whose text form swaps underscores for dots, e.g. TLSv1.2.
 */
package o;

public enum TlsVersion {
   TLSv1_1,
   TLSv1_2;

   @Override
   public final String toString() {
      return this.name().replace("_", ".");
   }
}
