/*
 * Base for setIconifiedByDefault implementations that expose a hasExpandedActionView, a long and
 * an int. create builds the concrete setOnFitSystemWindowsListener. The builder method writes only
 * the cancelAll value.
 */
package o;

abstract class setOnCloseListener implements setIconifiedByDefault {
    @Override
    public abstract hasExpandedActionView INotificationSideChannel();

    @Override
    public abstract long cancel();

    @Override
    public abstract int cancelAll();

    setOnCloseListener() {
    }

    public static setIconifiedByDefault create(hasExpandedActionView view, long time, int count) {
        return new setOnFitSystemWindowsListener(view, time, count);
    }

    @Override // o.setIconifiedByDefault
    public void INotificationSideChannel$Default(setCollapseContentDescription.Default builder) {
        builder.INotificationSideChannel$Default(cancelAll());
    }
}
