/*
 * Stateless singleton supplier whose get returns the result receiver that Platform gives for extra
 * binder requests.
 */
package o;

final class ExtraBinderSupplier implements ResultSupplier {

    static final ResultSupplier INSTANCE = new ExtraBinderSupplier();

    private ExtraBinderSupplier() {
    }

    @Override // o.ResultSupplier
    public final Object get() {
        Setting<Long> setting = Registry.TOKEN;
        return Platform.getExtraBinderRequestResultReceiver();
    }
}
