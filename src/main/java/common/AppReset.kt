package common

/** What the app reset resets first: the app's own (primary) token and keys, then the corporate (secondary) ones. */
object AppReset {
    enum class Target { Primary, Secondary }
}
