package o

/**
 * No members and an empty companion object; it carries no state.
 */
internal class MarkerHolder {
    companion object
}
