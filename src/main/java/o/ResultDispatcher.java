/*
 * Forwards each result, cast to Integer, to NotificationSender.send with the stored sender.
 */
package o;

public final class ResultDispatcher implements ResultListener {
    private NotificationSender sender;

    public ResultDispatcher(NotificationSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onResult(Object result) {
        NotificationSender.send(this.sender, (Integer) result);
    }
}
