/*
 * Declares operations on a field store T and its builder B: creating builders, adding long or
 * message fields by number, attaching, reading, merging and sizing the store on a message,
 * freezing it, and writing through a FieldWriter.
 */
package o;

abstract class MessageSchema<T, B> {
    abstract void addLong(B b, int i, long j);

    abstract void addMessage(B b, int i, ByteSequence data);

    abstract B newBuilder();

    abstract void setBuilder(Object obj, B b);

    abstract int sizeOf(T t);

    abstract int sizeOfUnknown(T t);

    abstract void mergeUnknown(Object obj, T t);

    abstract T getUnknownFields(Object obj);

    abstract void makeImmutable(Object obj);

    abstract T merge(T t, T t2);

    abstract void writeMessageTo(T t, FieldWriter writer) throws com.google.android.gms.internal.clearcut.zzbn.zzc;

    abstract void writeUnknownFields(T t, FieldWriter writer) throws com.google.android.gms.internal.clearcut.zzbn.zzc;
}
