package o;

/**
 * Holder of a message class.
 *
 * @param <M> Type of message inherited from {@link MessageBase}
 */
public final class MessageHolder<M extends MessageBase<M>, T> {
    protected Class<T> messageClass;

    @Override
    public final boolean equals(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
