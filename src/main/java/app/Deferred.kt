package app

class Deferred {
    companion object {
        private var seed = 0
        private var lastIndex = 1

        init {
            // Mixes the seed into the index; an even result calls into a null instance.
            val mixed = (seed xor 0x55) - ((seed and 0x55) shl 1).inv() - 1
            lastIndex = mixed % 128
            if ((if (mixed % 2 == 0) 62 else 80) == 62) {
                (null as Deferred?)!!.hashCode()
            }
        }
    }
}
