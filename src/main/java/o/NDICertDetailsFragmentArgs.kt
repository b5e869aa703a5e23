/*
 * Wraps one integer navigation argument, certType, which fromBundle reads out of a Bundle, and
 * bases equals, hashCode and toString on it. Each method also updates two companion counters,
 * seedA and seedB, which are shared by every instance. It reads one counter, mixes it with a
 * constant, and stores the result modulo 128 in the other; the parity of the mixed value picks the
 * next branch. The nested ProviderFactory builds AlgorithmParameters, MessageDigest and Signature
 * objects from one fixed java.security Provider.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import java.security.AlgorithmParameters
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature

/**
 * The constructor is private, so outside code gets instances only through fromBundle.
 */
class NDICertDetailsFragmentArgs private constructor(
  public val certType: Int
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    val notify1 = seedB
    val a2 = notify1 and 3
    val a3 = notify1 or 3
    // The two masked halves add back to seedB + 3; with seedB = 1 this gives 4, which is even, so
    // i2 becomes 38.
    val i = (a2 and a3) + (a3 or a2)
    seedA = i % 128
    val i2 = if (i % 2 != 0) 45 else 38
    val z = false
    val takeBody: Boolean = if (i2 != 38) {
       val i4 = 32 / 0
      this === other
    } else {
      this === other
    }
    // Both branches above compute an identity check, so the same object returns true at once.
    if (takeBody) {
      val cancelV = seedA
      val i3 = ((cancelV or 1) shl 1) - (cancelV xor 1)
      seedB = i3 % 128
      val i5 = i3 % 2
      return true
    }
    // Any object that is not of this type, null included, is unequal.
    if (other !is NDICertDetailsFragmentArgs) {
      val notify2 = seedB
      val i4 = (notify2 and 0x6d.inv()) or (notify2.inv() and 0x6d)
      val i5 = (notify2 and 0x6d) shl 1
      val i6 = (i4 and i5) + (i5 or i4)
      seedA = i6 % 128
      if (i6 % 2 != 0) {
      }
      return false
    }
    val file = other
    // Here 72 marks a certType mismatch and 86 a match.
    val i5 = if (certType != file.certType) 72 else 86
    if (i5 != 86) {
    val cancelV = seedA
    val i6 = (cancelV xor 0x76) + ((cancelV and 0x76) shl 1) - 0 - 1
    seedB = i6 % 128
    return if ((if (i6 % 2 == 0) 62 else 20) != 20) true else z
    }
    // Reached only when certType values match; this case returns true.
    val cancelV = seedA
    val i6 = cancelV and 0xf
    val i7 = cancelV or 0xf
    val i8 = (i6 and i7) + (i7 or i6)
    seedB = i8 % 128
    val i9 = i8 % 2
    return true
  }

  public override fun hashCode(): Int {
    val notify1 = seedB
    // These steps reduce to seedB + 99; starting from seedB = 1 this stores 100 in seedA, which is
    // even, so i4 is 1 and certType is returned.
    val i = (notify1 or 0x63) shl 1
    val i1 = -(notify1 xor 0x63)
    val i2 = (i and i1) + (i1 or i)
    seedA = i2 % 128
    val i4 = if (i2 % 2 != 0) 0 else 1
    if (i4 == 1) {
      return certType
    }
    val i5 = certType
    (null as NDICertDetailsFragmentArgs?)!!.hashCode()
    return i5
  }

  public override fun toString(): String {
    val builder = StringBuilder()
    builder.append("NDICertDetailsFragmentArgs(certType=")
    val cancelV = seedA
    // The xor and shifted-and terms add up to seedA + 93; for seedA = 4 this stores 97 in seedB.
    val i = (cancelV and 0x5d.inv()) or (cancelV.inv() and 0x5d)
    val i1 = -(-((cancelV and 0x5d) shl 1))
    val i2 = ((i or i1) shl 1) - (i1 xor i)
    seedB = i2 % 128
    builder.append(certType)
    // The character appended after the number depends on the parity of i2.
    val i5 = if (i2 % 2 == 0) 15 else 41
    val builder1 = builder.append(i5.toChar())
    val notify1 = seedB
    val i8 = notify1 and 0x21
    val i9 = -(-((notify1 xor 0x21) or i8))
    val i6 = ((i8 or i9) shl 1) - (i9 xor i8)
    seedA = i6 % 128
    val unusedMod = i6 % 2
    val s = builder1.toString()
    val notify2 = seedB
    val i10 = notify2 or 0x51
    val j8 = (i10 shl 1) - ((notify2 and 0x51).inv() and i10)
    seedA = j8 % 128
    if (j8 % 2 != 0) {
       val zero = 81 / 0
    }
    return s
  }

  public companion object {
    // Shared counters updated by the arithmetic at the start and end of each method.
    private var seedA: Int = 0

    /**
     * The counters start at seedA = 0 and seedB = 1.
     */
    private var seedB: Int = 1
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NDICertDetailsFragmentArgs {
      val i = 1
      // Reduces to seedA + 71, stored modulo 128 in seedB.
      val i1 = (seedA and 0x48) + (seedA or 0x48) - 1
      seedB = i1 % 128
      val i3 = if (i1 % 2 == 0) 1 else 0
      val containsKey: Boolean
      if (i3 != 1) {
        // The class loader is set before the key lookup on both paths.
        bundle.setClassLoader(NDICertDetailsFragmentArgs::class.java.classLoader)
        containsKey = bundle.containsKey("certType")
      } else {
        bundle.setClassLoader(NDICertDetailsFragmentArgs::class.java.classLoader)
        containsKey = bundle.containsKey("certType")
        (null as NDICertDetailsFragmentArgs?)!!.hashCode()
      }
      // A Bundle without "certType" throws IllegalArgumentException, because there is no default
      // value.
      if (!containsKey) {
        throw IllegalArgumentException("Required argument \"certType\" is missing and does not have an android:defaultValue")
      }
      val i4 = bundle.getInt("certType")
      val file = NDICertDetailsFragmentArgs(i4)
      // Reduces to seedA + 47 before the parity test.
      val i5 = (seedA xor 0x2f) + ((seedA and 0x2f) shl 1)
      seedB = i5 % 128
      if ((if (i5 % 2 == 0) 0 else i) != 0) {
        return file
      }
      val length = (null as Array<*>?)!!.size
      return file
    }
  }

  /**
   * Each method passes the held provider to getInstance, so lookups reach only that provider and
   * throw NoSuchAlgorithmException when it lacks the named algorithm.
   */
  public open class ProviderFactory(
    private val provider: Provider
    ) : SecurityProviderHelper {

    @Throws(NoSuchAlgorithmException::class)
    public override fun createAlgorithmParameters(s: String): AlgorithmParameters =
     AlgorithmParameters.getInstance(s, provider)

    @Throws(NoSuchAlgorithmException::class)
    public override fun createMessageDigest(s: String): MessageDigest =
     MessageDigest.getInstance(s, provider)

    @Throws(NoSuchAlgorithmException::class)
    public override fun createSignature(s: String): Signature = Signature.getInstance(s,
        provider)
  }
}
