package app

/**
 * A class with a single shared instance.
 */
class SingletonToken private constructor() {

    companion object {
        @JvmField
        val instance = SingletonToken()
    }
}
