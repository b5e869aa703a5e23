package o

/**
 * The delinking of the device's token (the app's tokenDelinkState flow in app.AppComponent carries
 * its progress as a code).
 */
object TokenDelink {
    /** One state of the delinking: its [code], as the app's flow carries it. */
    @JvmInline
    value class State(val code: Int)
}
