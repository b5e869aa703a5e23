/*
 * Wrapper that passes its target unchanged to WrapperBase and adds no behavior.
 */
package app;

final class ScrollAcceptedWrapper extends WrapperBase {
    public ScrollAcceptedWrapper(WrappedTarget target) {
        super(target);
    }
}
