/*
 * Holds arrays of interned strings rebuilt from char data by two XOR schemes keyed by fixed 64-bit
 * constants. Kotlin runs initializers in declaration order. The fields are set first, then the
 * init block calls initKeys, and only after that are the arrays below computed, since they need
 * the keys in place.
 */
package o

object StringTable {
    private var key1 = 0L
    private var key2 = 0L
    private var stub = CharArray(0)

    init {
        initKeys()
    }

    // XORs each char with its position times the seed and with key1
    private fun decode(encoded: CharArray, seed: Int): String {
        val decoded = CharArray(encoded.size)
        for (index in encoded.indices) {
            // The char code is XORed with index times seed as an Int, widened to Long for key1,
            // then truncated back to a 16-bit char.
            decoded[index] = ((encoded[index].code xor index * seed).toLong() xor key1).toInt().toChar()
        }
        return String(decoded)
    }

    // Decodes length chars of stub starting at offset, keyed by key2 and the seed char
    private fun decodeSlice(seed: Char, offset: Int, length: Int): String {
        val decoded = CharArray(length)
        for (index in 0 until length) {
            // Unlike decode, the index is multiplied by the Long key2, and the seed char is XORed
            // in afterwards.
            decoded[index] = (stub[offset + index].code.toLong() xor (index * key2) xor seed.code.toLong()).toInt().toChar()
        }
        return String(decoded)
    }

    /**
     * It is internal, so code elsewhere in the module can call it again, and it overwrites any
     * earlier key values.
     */
    internal fun initKeys() {
        key1 = -6817136656871903697L
        key2 = 6331262338740442692L
        stub = CharArray(0)
    }

    val second = arrayOf(decode(CharArray(0), 47111).intern())
    val first = arrayOf(decode(CharArray(0), 45389).intern(), decode(CharArray(0), 5039).intern(), decode(CharArray(0), 38239).intern())
    /**
     * Several entries repeat the same call, and intern makes them share one String instance.
     */
    val third = arrayOf(decodeSlice(55509.toChar(), 0, 19).intern(), decode(CharArray(0), 41257).intern(), decode(CharArray(0), 49801).intern(), decodeSlice(0.toChar(), 19, 25).intern(), decodeSlice(6066.toChar(), 44, 51).intern(), decode(CharArray(0), 25321).intern(), decodeSlice(49880.toChar(), 95, 51).intern(), decodeSlice(25053.toChar(), 146, 19).intern(), decode(CharArray(0), 37799).intern(), decode(CharArray(0), 25321).intern(), decodeSlice(49880.toChar(), 95, 51).intern(), decode(CharArray(0), 32401).intern(), decodeSlice(0.toChar(), 165, 51).intern(), decode(CharArray(0), 25321).intern(), decodeSlice(49880.toChar(), 95, 51).intern(), decode(CharArray(0), 16433).intern(), decode(CharArray(0), 32401).intern(), decodeSlice(0.toChar(), 165, 51).intern(), decode(CharArray(0), 25321).intern(), decodeSlice(49880.toChar(), 95, 51).intern())
    val fourth = arrayOf(decode(CharArray(0), 9091).intern())
    val offsets = intArrayOf(2, 5, 3600)
}
