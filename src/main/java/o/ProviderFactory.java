/*
 * Builds a ServiceClient by passing a manager, settings and an interceptor to
 * ServiceModule.instance.provideServiceClient, and rejects a null result with
 * Objects.requireNonNull. The static provide method takes the three inputs directly. The get()
 * method pulls each one from its BindingProvider field, in the order manager, settings,
 * interceptor. Both methods update the two static counters shared by all instances.
 */
package o;

import java.util.Objects;

import sg.zentanix.service.NdiRequestAssertionInterceptor;

public final class ProviderFactory implements BindingFactory<ServiceClient> {
  // Rolling counters; on some parities the methods below throw on purpose.
  private static int primaryCounter = 0;
  private static int secondaryCounter = 1;
  private BindingProvider<ServiceSettings> enabledSource;
  private BindingProvider<NdiRequestAssertionInterceptor> interceptorSource;
  private BindingProvider<ServiceManager> managerSource;

  public static ServiceClient provide(ServiceManager manager, ServiceSettings enabled, NdiRequestAssertionInterceptor interceptor) {
    // Starting from secondaryCounter 1, this sets primaryCounter to 110. Then i becomes 221 and
    // secondaryCounter 93, and since 221 is odd the call returns the client.
    primaryCounter = (secondaryCounter + 109) % 128;
    ServiceModule module = ServiceModule.instance;
    ServiceClient client = module.provideServiceClient(manager, enabled, interceptor);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    int i = primaryCounter + 111;
    secondaryCounter = i % 128;
    if (i % 2 == 0) {
      // throws a NullPointerException
      int length = ((Object[]) null).length;
    }
    return client;
  }

  @Override
  public final Object get() {
    // Each counter update reads values left by earlier calls, so the branches taken depend on the
    // order of all prior provide and get calls.
    secondaryCounter = (primaryCounter + 11) % 128;
    ServiceManager manager = this.managerSource.get();
    int i = primaryCounter + 97;
    secondaryCounter = i % 128;
    ServiceSettings enabled = this.enabledSource.get();
    if (i % 2 == 0) {
      // throws a NullPointerException
      ((ProviderFactory) null).hashCode();
    }
    secondaryCounter = (primaryCounter + 33) % 128;
    NdiRequestAssertionInterceptor interceptor = this.interceptorSource.get();
    int j = primaryCounter + 99;
    secondaryCounter = j % 128;
    ServiceClient client = ServiceModule.instance.provideServiceClient(manager, enabled, interceptor);
    if (j % 2 == 0) {
      // throws an ArithmeticException
      int k = 10 / 0;
    }
    secondaryCounter = (primaryCounter + 37) % 128;
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    int m = secondaryCounter + 31;
    primaryCounter = m % 128;
    if (m % 2 != 0) {
      // throws an ArithmeticException
      int n = 63 / 0;
    }
    return client;
  }
}
