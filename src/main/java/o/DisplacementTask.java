/*
 * Defines a pending service call that, when executed, sends its key, type, wrapped value and flag,
 * plus the inherited stamp, to the remote service taken from the client's connection.
 */
package o;

final class DisplacementTask extends PendingServiceCall {
    final ServiceClient builder;
    final String key;
    final String type;
    final Object value;
    final boolean flag;

    DisplacementTask(ServiceClient client, String key, String type, Object value, boolean flag) {
        this.builder = client;
        this.key = key;
        this.type = type;
        this.value = value;
        this.flag = flag;
        super(client, true);
    }

    @Override
    final void execute() {
        // The value is wrapped with ObjectWrapper so it can be passed as an object wrapper.
        RemoteServices.Default.cancel(ServiceClient.getConnection(this.builder)).setValue(this.key, this.type, com.google.android.gms.dynamic.ObjectWrapper.wrap(this.value), this.flag, this.stamp);
    }
}
