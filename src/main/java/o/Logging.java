/*
 * Transforms a BackendResponse$Status by calling its invoke with the stub's DEFAULT_ACTION and two
 * null arguments, returning the result as is.
 */
package o;

final class Logging implements Transformer2 {
    @Override
    public final Object transform(Object paramObject) {
        return ((BackendResponse$Status) paramObject).invoke(BackendResponse$Status.Stub.DEFAULT_ACTION, null, null);
    }
}
