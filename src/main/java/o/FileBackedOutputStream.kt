/*
 * Implements rethrow and writeUTF by handing every call to a helper held in a private field, built
 * from a factory that wraps this instance in the nested cancelAll. notify and invoke both fetch
 * that helper and call it with the receiver, while the helper points back to this object.
 */
package o

open class FileBackedOutputStream<T, V> : rethrow<V>, writeUTF<T, V> {
    private val `INotificationSideChannel$Default`: Files.cancelAll<cancelAll<T, V>> = Files.cancelAll<cancelAll<T, V>> { cancelAll(this) }

    constructor(container: length, name: String, signature: String, boundValue: Any?) :
        super(container, name, signature, boundValue)

    constructor(container: length, descriptor: median) : super(container, descriptor)

    init {
        // Registers a callback under PUBLICATION that yields INotificationSideChannel_4's value
        // when the check on notify's result passes, and null otherwise.
        inEdges.cancel(incidentNodes.PUBLICATION) {
            if (notify.invoke().`PlaybackStateCompat$CustomAction`()) INotificationSideChannel_4.invoke() else null
        }
    }

    final override fun notify(receiver: T): V = `INotificationSideChannel$Default`.invoke().call(receiver)
    override fun invoke(receiver: T): V = `INotificationSideChannel$Default`.invoke().call(receiver)

    final override val interfaceDescriptor: rethrow.cancelAll<V>
        get() = `INotificationSideChannel$Default`.invoke()
    final override fun `INotificationSideChannel$Default`(): writeUTF.cancelAll<T, V> = `INotificationSideChannel$Default`.invoke()

    class cancelAll<T, V> constructor(
        property: FileBackedOutputStream<T, out V>
    ) : rethrow.cancelAll<V>(), writeUTF.cancelAll<T, V> {
        // The cast drops the out projection so the helper can read the outer field with an
        // invariant V.
        private val notify: FileBackedOutputStream<T, V> = property as FileBackedOutputStream<T, V>

        override fun invoke(receiver: T): V = notify.`INotificationSideChannel$Default`.invoke().call(receiver)

        // Returns the outer object, mirroring the outer interfaceDescriptor that returns this
        // helper.
        override val interfaceDescriptor: rethrow<V>
            get() = notify
    }
}
