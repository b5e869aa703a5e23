package app

/**
 * Loads a class whose name is stored encoded. The encoded names are not in this tree and are not
 * decoded here, so every load fails as the code's reflective path fails without them.
 */
object HiddenClasses {
    fun load(offset: Int, length: Int, key: Char): Any {
        throw ClassNotFoundException("hidden class name ($offset, $length, ${key.code}) is not available")
    }
}
