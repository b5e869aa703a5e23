/*
 * An encoded sequence that keeps its raw encoded bytes and parses them into elements only when an
 * element-level view is first needed. Every access is synchronized on the instance. materialize
 * swaps the byte array for the parsed element array once, and after that the inherited
 * element-based code handles everything. Encoding and length queries use the raw bytes directly
 * while they are still held, so a value that is only re-encoded is never parsed.
 */
package app;

import java.util.Enumeration;
import java.util.Iterator;

final class LazyBytesMap extends EncodedSequence {
    /**
     * Non-null until parsing; once cleared it is never set again, so null means the inherited
     * elements field is filled.
     */
    private byte[] bytes;

    LazyBytesMap(byte[] bytes) {
        this.bytes = bytes;
    }

    // Parses the encoded bytes into elements on first access.
    private void materialize() {
        if (this.bytes != null) {
            EncodableVector vector = new EncodableVector();
            Enumeration enumeration = new LazyParsing.ElementEnumeration(this.bytes);
            while (enumeration.hasMoreElements()) {
                vector.add((EncodedPrimitive) enumeration.nextElement());
            }
            this.elements = vector.toElementArray();
            // Dropping the bytes marks the parse as done, so later calls skip it and the encode
            // paths switch to the parsed form.
            this.bytes = null;
        }
    }

    @Override
    final void encode(EncodingStreams.EncodingOutputStream out, boolean withTag) {
        synchronized (this) {
            byte[] encoded = this.bytes;
            if (encoded != null) {
                // Unparsed content is written back as it is under tag 48, which avoids a parse and
                // re-encode round trip.
                out.writeEncoded(withTag, 48, encoded);
            } else {
                super.toDlForm().encode(out, withTag);
            }
        }
    }

    @Override
    final int encodedLength() {
        synchronized (this) {
            byte[] encoded = this.bytes;
            if (encoded == null) {
                return super.toDlForm().encodedLength();
            }
            // One tag byte, plus the size of the length field for this many bytes, plus the
            // content itself.
            return LengthEncoding.lengthFieldSize(encoded.length) + 1 + this.bytes.length;
        }
    }

    @Override
    final EncodedPrimitive toDerForm() {
        EncodedPrimitive derForm;
        synchronized (this) {
            materialize();
            derForm = super.toDerForm();
        }
        return derForm;
    }

    @Override
    final EncodedPrimitive toDlForm() {
        EncodedPrimitive dlForm;
        synchronized (this) {
            materialize();
            dlForm = super.toDlForm();
        }
        return dlForm;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        synchronized (this) {
            materialize();
            hashCode = super.hashCode();
        }
        return hashCode;
    }

    @Override
    public final Iterator<Encodable> iterator() {
        Iterator<Encodable> iterator;
        synchronized (this) {
            materialize();
            iterator = super.iterator();
        }
        return iterator;
    }

    @Override
    public final Encodable elementAt(int index) {
        Encodable element;
        synchronized (this) {
            materialize();
            element = super.elementAt(index);
        }
        return element;
    }

    @Override
    public final int size() {
        int size;
        synchronized (this) {
            materialize();
            size = super.size();
        }
        return size;
    }

    @Override
    final Encodable[] elementArray() {
        Encodable[] elementArray;
        synchronized (this) {
            materialize();
            elementArray = super.elementArray();
        }
        return elementArray;
    }

    @Override
    public final Enumeration enumerateElements() {
        LazyParsing.ElementEnumeration enumeration;
        synchronized (this) {
            // Unlike the other accessors this does not materialize: while bytes remain, each call
            // parses them again into a new enumeration and caches nothing.
            byte[] encoded = this.bytes;
            if (encoded == null) {
                return super.enumerateElements();
            }
            enumeration = new LazyParsing.ElementEnumeration(encoded);
        }
        return enumeration;
    }
}
