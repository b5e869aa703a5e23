/*
 * Interface of void control calls and boolean state queries, one of which takes another request as
 * a starting point.
 */
package o;

public interface GlideRequest {
    public void INotificationSideChannel();

    public boolean INotificationSideChannel$Default();

    public void INotificationSideChannel$Stub();

    public boolean asBinder();

    public boolean asInterface();

    public void cancel();

    public boolean cancelAll(GlideRequest startingPoint);

    public boolean getDefaultImpl();
}
