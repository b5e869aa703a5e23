/*
 * Wraps another KeyManagerBase and answers every overridden call by passing the same arguments to
 * it and returning its result unchanged. process, isEnabled, isReady and adjust are final, so
 * subclasses can reroute only formatOf and isSupported.
 */
package o;

public class ForwardingKeyManager extends KeyManagerBase {

  private final KeyManagerBase delegate;

  public ForwardingKeyManager(KeyManagerBase delegate) {
    this.delegate = delegate;
  }

  @Override
  public KeyEntryFormat formatOf(KeyEntry data) {
    return delegate.formatOf(data);
  }

  @Override
  public final KeyEntry process(KeyEntry data, KeyEntryOptions options) {
    return delegate.process(data, options);
  }

  @Override
  public final boolean isEnabled() {
    return delegate.isEnabled();
  }

  @Override
  public final boolean isReady() {
    return delegate.isReady();
  }

  @Override
  public boolean isSupported() {
    return delegate.isSupported();
  }

  @Override
  public final KeyEntryConfig adjust(KeyEntryConfig data) {
    return delegate.adjust(data);
  }
}
