/*
 * Supplies reflection objects for Kotlin lambdas, callable references and generic types. To render
 * a function, it reads the class's kotlin.Metadata annotation, builds a descriptor from the d1 and
 * d2 strings and the metadata version, and renders the resulting lambda through isDirectory. If
 * any of those steps comes up empty, it defers to the superclass. The three reference factories
 * use the reference's owner when it is a length instance and fall back to
 * ByteStreams.INotificationSideChannel otherwise. Types are built only for lengthIfKnown
 * classifiers that have a descriptor.
 */
package o;

import java.util.Collections;
import java.util.List;

import kotlin.Metadata;

public class MetadataTypeFactory extends BaseEncoding {
    @Override
    public final skipBytes INotificationSideChannel$Default(final Class clazz, final String s) {
        // Each class and string pair gets a new Closer around the class, and the string argument
        // is not used.
        return new Closer(clazz);
    }
    
    @Override
    public final readUnsignedByte notify(final Class clazz) {
        return readBytes.INotificationSideChannel(clazz);
    }
    
    @Override
    public final String cancelAll(final sha384 function) {
        // Delegates to the md5 overload below, so both function kinds share one rendering path.
        return this.INotificationSideChannel(function);
    }
    
    @Override
    public final String INotificationSideChannel(final md5 function) {
        final Metadata annotation = function.getClass().getAnnotation(Metadata.class);
        writeByte<Object> kotlinWriter = null;
        // Decode the function from the class's Kotlin metadata, if present.
        readMetadata: {
            if (annotation == null) {
                break readMetadata;
            }
            String[] d1;
            // An empty d1 array is handled like a missing annotation, because there is nothing to
            // decode.
            if ((d1 = annotation.d1()).length == 0) {
                d1 = null;
            }
            if (d1 == null) {
                break readMetadata;
            }
            // The pair's cancel half is used as the resolver below and its
            // INotificationSideChannel half as the stub.
            final nodeOrder pair = Atomics.notify(d1, annotation.d2());
            final newReferenceArray resolver = (newReferenceArray)pair.cancel;
            final AtomicDouble.Stub stub = (AtomicDouble.Stub)pair.INotificationSideChannel;
            // Bit 0x8 of xi goes to removeIfZero as a flag beside the mv array; for example, xi =
            // 8 sets the flag and xi = 2 leaves it clear.
            final removeIfZero metadataVersion = new removeIfZero(annotation.mv(), (annotation.xi() & 0x8) != 0x0);
            final compute descriptor = (compute)newWriter.INotificationSideChannel(function.getClass(), (catchingAsync)stub, (AtomicLongMap)resolver, new GuardedBy(stub.getInterfaceDescriptor), (compareAndSet)metadataVersion, (hashLong)exhaust$notify.INotificationSideChannel$Default);
            // A null descriptor leaves kotlinWriter null, which sends the call on to the
            // superclass.
            if (descriptor == null) {
                kotlinWriter = null;
                break readMetadata;
            }
            kotlinWriter = (writeByte)new readLines((length)ByteStreams.INotificationSideChannel, (LongMath)descriptor);
        }
        resolveLambda: {
            if (kotlinWriter == null) {
                break resolveLambda;
            }
            final readLines lambda = newWriter.INotificationSideChannel(kotlinWriter);
            // A null lambda also falls through to the superclass.
            if (lambda == null) {
                break resolveLambda;
            }
            final isDirectory instance = isDirectory.INSTANCE;
            // The descriptor is produced by invoking the lambda's INotificationSideChannel$Default
            // function, and isDirectory.cancelAll renders it.
            return isDirectory.cancelAll((LongMath)lambda.INotificationSideChannel$Default.invoke());
        }
        return super.INotificationSideChannel(function);
    }
    
    @Override
    public final writeByte INotificationSideChannel$Default(final hmacSha512 reference) {
        final skipBytes owner = reference.getOwner();
        // An owner that is not a length instance is replaced by
        // ByteStreams.INotificationSideChannel, so the new reference always gets a length owner;
        // the name, signature and bound receiver are copied as is.
        if (!(owner instanceof length)) {
            return new readLines(ByteStreams.INotificationSideChannel, reference.getName(), reference.getSignature(), reference.getBoundReceiver());
        }
        return new readLines((length)owner, reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }
    
    @Override
    public final writeUTF cancel(final mark reference) {
        final skipBytes owner = reference.getOwner();
        // The same owner fallback applies here, producing a FileBackedOutputStream reference.
        if (!(owner instanceof length)) {
            return new FileBackedOutputStream<>(ByteStreams.INotificationSideChannel, reference.getName(), reference.getSignature(), reference.getBoundReceiver());
        }
        return new FileBackedOutputStream<>((length)owner, reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }
    
    @Override
    public final writeBytes INotificationSideChannel(final sha512 reference) {
        final skipBytes owner = reference.getOwner();
        // The same owner fallback applies here, producing a nullWriter reference.
        if (!(owner instanceof length)) {
            return new nullWriter<>(ByteStreams.INotificationSideChannel, reference.getName(), reference.getSignature(), reference.getBoundReceiver());
        }
        return new nullWriter<>((length)owner, reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }
    
    @Override
    public final ByteSink cancelAll(final readShort classifier, final List<writeFrom> list) {
        try {
            final List emptyList = Collections.emptyList();
            final List<writeFrom> typeArguments = list;
            Object candidate = classifier;
            // A classifier that is not lengthIfKnown becomes null here and is reported as
            // unsupported just below.
            if (!(classifier instanceof lengthIfKnown)) {
                candidate = null;
            }
            final lengthIfKnown classImpl = (lengthIfKnown)candidate;
            if (classImpl == null) {
                final StringBuilder sb = new StringBuilder("Cannot create type for an unsupported classifier: ");
                sb.append((Object)classifier);
                sb.append(" (");
                sb.append((Object)classifier.getClass());
                sb.append(')');
                throw new bits(sb.toString());
            }
            final isPrime descriptor = classImpl.INotificationSideChannel$Stub();
            if (descriptor == null) {
                final StringBuilder sb2 = new StringBuilder("Cannot create type for an unsupported classifier: ");
                sb2.append((Object)classifier);
                sb2.append(" (");
                sb2.append((Object)classifier.getClass());
                sb2.append(')');
                throw new bits(sb2.toString());
            }
            final createKey typeConstructor = descriptor.RemoteActionCompatParcelizer();
            final List<populationVariance> typeParameters = typeConstructor.INotificationSideChannel();
            // The argument count must equal the declared type parameter count; for example, a
            // class with two parameters given one argument throws.
            if (typeParameters.size() != typeArguments.size()) {
                final StringBuilder sb3 = new StringBuilder("Class declares ");
                sb3.append(typeParameters.size());
                sb3.append(" type parameters, but ");
                sb3.append(typeArguments.size());
                sb3.append(" were provided.");
                throw new IllegalArgumentException(sb3.toString());
            }
            withDefaultPort attributes;
            if (emptyList.isEmpty()) {
                final withDefaultPort.INotificationSideChannel companion = withDefaultPort.Companion;
                attributes = withDefaultPort.INotificationSideChannel.cancel();
            }
            else {
                final withDefaultPort.INotificationSideChannel companion = withDefaultPort.Companion;
                attributes = withDefaultPort.INotificationSideChannel.cancel();
            }
            return (ByteSink)new CountingInputStream((newKeyData)MediaSessionCompat$QueueItem.INotificationSideChannel$Default(attributes, typeConstructor, typeArguments, true));
        }
        catch (Throwable t) {
            // Any Throwable, checked ones included, is rethrown unchanged through sneakyRethrow,
            // so callers see the original exception type with no wrapper.
            throw sneakyRethrow(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type is never produced and only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
