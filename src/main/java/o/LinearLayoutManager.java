package o;

public interface LinearLayoutManager {
    public void INotificationSideChannel();

    public boolean INotificationSideChannel$Default();

    public void INotificationSideChannel$Stub();

    public boolean asBinder();

    public boolean asInterface();

    public void cancel();

    public boolean cancelAll(LinearLayoutManager startingPoint);

    public boolean getDefaultImpl();
}
