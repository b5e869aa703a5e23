/*
 * Delivers one conditional user property to the client's remote service. When no service is bound,
 * it logs an error and drops the data. Otherwise it runs the service checks on the app info, sends
 * the property, and then tells the client that the service was used.
 */
package app;

final class ConditionalPropertyTask implements Runnable {
    final ServiceClient client;
    final AppInfo appInfo;
    final boolean skipProperty;
    final ConditionalProperty property;
    final ConditionalProperty secondProperty;

    @Override
    public final void run() {
        RemoteService service = this.client.service;
        if (service == null) {
            this.client.host.logger().error().log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        ServiceChecks.instance.check(this.appInfo);
        // When skipProperty is set, null is sent in place of the property, so only the app info
        // goes to the service.
        this.client.send(service, this.skipProperty ? null : this.property, this.appInfo);
        this.client.onServiceUsed();
    }

    ConditionalPropertyTask(ServiceClient client, boolean unusedFlag, AppInfo appInfo, boolean skipProperty, ConditionalProperty property, ConditionalProperty secondProperty) {
        this.client = client;
        this.appInfo = appInfo;
        this.skipProperty = skipProperty;
        this.property = property;
        this.secondProperty = secondProperty;
    }
}
