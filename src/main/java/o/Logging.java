package o;

final class Logging implements ObjectFunction {
    @Override
    public final Object transform(Object paramObject) {
        return ((BackendResponse$Status) paramObject).invoke(BackendResponse$Status.Stub.DEFAULT_ACTION, null, null);
    }
}
