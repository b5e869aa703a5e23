/*
 * Settings task that, when dispatched, builds a client from the builder's client and fetches the
 * stored name, reporting to the inherited callback.
 */
package o;

final class InitialTrigger extends SettingsTask {
    final String name;
    final RequestBuilder builder;

    InitialTrigger(RequestBuilder builder, String str) {
        super(builder, true);
        this.builder = builder;
        this.name = str;
    }

    @Override
    final void dispatch() {
        ClientFactory.Default.create(RequestBuilder.getClient(this.builder)).fetch(this.name, this.callback);
    }
}
