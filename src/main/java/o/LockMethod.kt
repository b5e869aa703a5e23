/*
 * Converts a Multimap to and from text. serialize writes a Multimap's map view as JSON through
 * JsonUtil, and deserialize reads a string back with Multimap.parse. The companion initializer and
 * both methods update the shared state and counter fields, each reduced modulo 128. In
 * deserialize, the parity of counter decides whether parsing runs, so earlier calls affect the
 * result.
 */
package o

import java.text.ParseException

class LockMethod private constructor() {

  companion object {
    // Counters shuffled on every call; some of their values lead to deliberate failures below.
    private var state = 1
    private var counter = 0

    @JvmField
    val INSTANCE = LockMethod()

    init {
      val next = state + 93
      counter = next % 128
      if (next % 2 != 0) {
        (null as Array<Any?>?)!!.size
      }
    }

    @JvmStatic
    fun serialize(c: Multimap?): String? {
      val next = state + 45
      counter = next % 128
      val serialize: String?
      if (c != null) {
        // Only a non-null Multimap is written, and JsonUtil encodes its asMap() view; a null
        // argument yields null.
        serialize = JsonUtil.toJson(c.asMap())
        val next2 = state + 3
        counter = next2 % 128
      } else {
        val next2 = state + 89
        counter = next2 % 128
        if (next2 % 2 != 0) {
          46 / 0
        }
        serialize = null
        val next3 = counter + 7
        state = next3 % 128
      }
      val next4 = state + 97
      counter = next4 % 128
      return serialize
    }

    @JvmStatic
    fun deserialize(serialized: String?): Multimap? {
      var result: Multimap? = null
      var shouldParse = false
      val next = counter + 9
      state = next % 128
      var notValid = false
      // A null string skips the validity check, leaves notValid false and so ends with a null
      // result.
      if (serialized != null) {
        val next2 = state + 53
        counter = next2 % 128
        if (next2 % 2 != 0) {
          val valid = AesSivKeyManager.isValid(serialized)
          (null as Array<Any?>?)!!.size
          notValid = !valid
        } else {
          notValid = !AesSivKeyManager.isValid(serialized)
        }
      }
      if (notValid) {
        val next3 = counter + 31
        state = next3 % 128
        // Parsing runs only for strings that AesSivKeyManager rejects, and only when counter + 31
        // is odd; for example, counter 0 gives 31, so shouldParse is true.
        shouldParse = next3 % 2 != 0
        val next4 = state + 71
        counter = next4 % 128
      } else {
        val next3 = counter + 97
        state = next3 % 128
      }
      if (shouldParse) {
        val next5 = state + 41
        counter = next5 % 128
        try {
          result = Multimap.parse(serialized)
          val next6 = counter + 109
          state = next6 % 128
        } catch (e: ParseException) {
          StringBuilder().append("error parsing JWK - ").append(serialized).toString()
          result = null
        }
      }
      val next7 = state + 7
      counter = next7 % 128
      if (next7 % 2 != 0) {
        (null as LockMethod?)!!.hashCode()
      }
      return result
    }
  }
}
