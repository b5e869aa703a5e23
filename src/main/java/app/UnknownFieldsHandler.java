/*
 * Declares operations over a fields value of type T: reading it from and storing it on a message,
 * merging, sizing, writing through a FieldWriter, and making a message immutable.
 */
package app;

abstract class UnknownFieldsHandler<T, B> {
    abstract int getSerializedSize(T fields);

    abstract T getFromMessage(Object message);

    abstract void setToMessage(Object message, T fields);

    abstract void writeTo(T fields, FieldWriter writer);

    abstract int getSerializedSizeAsMessageSet(T fields);

    abstract T merge(T fields, T other);

    abstract void makeImmutable(Object message);

    UnknownFieldsHandler() {
    }
}
