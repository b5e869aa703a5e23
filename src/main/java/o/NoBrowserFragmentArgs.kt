package o

import androidx.navigation.NavArgs
import android.os.Bundle

public class NoBrowserFragmentArgs private constructor(
  public val type: Int,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as NoBrowserFragmentArgs

    return type == other.type
  }

  public override fun hashCode(): Int {
    return type
  }

  public override fun toString(): String {
    return "NoBrowserFragmentArgs(" +
        "type=" + type +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NoBrowserFragmentArgs {
      bundle.classLoader = NoBrowserFragmentArgs::class.java.classLoader
      val __type : Int
      // "type" has no default, so a bundle without it is rejected rather than read as 0.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return NoBrowserFragmentArgs(__type)
    }
  }

  /**
   * Keyed hash functions over a digest with a fixed output length.
   */
  public open class Builder private constructor() {
    /** The PRF to use.  */
    private lateinit var prf: Prf

    /** The PRF output length in octets for all uses of the PRF.  */
    public var outputLength: Int = 0
      protected set

    /**
     * Creates the functions over the given digest with the given output length.
     */
    protected constructor(digest: Digest, outputLength: Int) : this() {
      java.util.Objects.requireNonNull(digest, "digest == null")
      prf = Prfs.forDigest(digest)
      this.outputLength = outputLength
    }

    internal fun deriveBlock(counter: Int, key: ByteArray, info: ByteArray): ByteArray {
      var counter = counter.toLong()

      // Encode the counter, most significant byte first.
      var i = outputLength - 1
      // The counter is written big-endian into outputLength bytes. For example, with outputLength
      // 32 and counter 1, this gives 31 zero bytes then 0x01.
      val counterBytes = ByteArray(outputLength)
      while (i >= 0) {
        counterBytes[i] = counter.toByte()
        counter = counter ushr 8
        i--
      }

      prf.update(counterBytes, 0, counterBytes.size)

      // Apply the key and info.
      prf.update(key, 0, key.size)
      prf.update(info, 0, info.size)

      // Apply a final prf and return.
      val k = ByteArray(outputLength)
      if (prf is SizedPrf) {
        (prf as SizedPrf).doFinal(k, 0, k.size)
      } else {
        prf.doFinal(k, 0)
      }
      return k
    }

    /**
     * Hashes an input of twice the output length under the given key.
     */
    public open fun deriveKey(key: ByteArray, info: ByteArray): ByteArray {
      // The key must be exactly outputLength bytes, and info exactly twice that. For example, an
      // outputLength of 32 requires a 32-byte key and 64-byte info.
      if (key.size != outputLength) {
        throw IllegalArgumentException("wrong key length")
      }
      if (info.size != 2 * outputLength) {
        throw IllegalArgumentException("wrong in length")
      }

      // Counter 0x1 here and 0x3 in deriveWithAddress give the two derivations different leading
      // bytes.
      return deriveBlock(0x1, key, info)
    }

    /**
     * Derives a pseudorandom value from the given key and a 32-byte address.
     */
    public open fun deriveWithAddress(key: ByteArray, info: ByteArray): ByteArray {
      if (key.size != outputLength) {
        throw IllegalArgumentException("wrong key length")
      }
      if (info.size != 32) {
        throw IllegalArgumentException("wrong address length")
      }

      return deriveBlock(0x3, key, info)
    }
  }
}
