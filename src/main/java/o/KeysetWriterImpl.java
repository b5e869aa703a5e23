/*
 * JsonKeysetWriter whose getDefaultImpl always answers true and whose notify returns a new
 * instance of this class over the given source.
 */
package o;

final class KeysetWriterImpl extends JsonKeysetWriter {
    public KeysetWriterImpl(TypeUrlSource source) {
        super(source);
    }

    @Override
    public final boolean getDefaultImpl() {
        return true;
    }

    @Override
    public final WriterNode notify(TypeUrlSource source) {
        return new KeysetWriterImpl(source);
    }
}
