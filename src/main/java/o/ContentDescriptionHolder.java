/*
 * Singleton DefaultValueSource whose get returns DrawableAlphaProperty.cancel(); the private
 * constructor leaves INSTANCE as the only instance.
 */
package o;

final class ContentDescriptionHolder implements DefaultValueSource {
    static final DefaultValueSource INSTANCE = new ContentDescriptionHolder();

    private ContentDescriptionHolder() {
    }

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return DrawableAlphaProperty.cancel();
    }
}
