/*
 * Immutable captured-type node holding clients, a promote value, an optional generateNew, a
 * withDefaultPort annotation set and an asInterface flag. Each modifier builds a new disable
 * rather than changing this one. Member resolution always yields an error scope, and the supertype
 * list is the shared ImmutableGraph.INotificationSideChannel value.
 */
package o;

import java.util.List;

public final class disable extends getTypeUrl
  implements computeMac
{
  private final boolean asInterface;
  final boolean cancel;
  public final promote cancelAll;
  public final KmsClients kmsClients;
  public final generateNew notify;
  private final withDefaultPort port;

  /**
   * Bit 8 of defaults replaces the port with withDefaultPort.Companion.cancel() and bit 0x10
   * forces asInterface to false; cancel is always false here. So 56 (0x38) sets both, while 32
   * (0x20) sets neither and keeps the given port and flag.
   */
  public disable(KmsClients clients, promote cancelAll, generateNew notify, withDefaultPort port, boolean asInterface, int defaults)
  {
    this(clients, cancelAll, notify, (defaults & 8) != 0 ? withDefaultPort.Companion.cancel() : port, (defaults & 0x10) != 0 ? false : asInterface, false);
  }

  public disable(KmsClients clients, promote cancelAll, generateNew notify, withDefaultPort port, boolean asInterface, boolean cancel)
  {
    this.kmsClients = clients;
    this.cancelAll = cancelAll;
    this.notify = notify;
    this.port = port;
    this.asInterface = asInterface;
    this.cancel = cancel;
  }

  public disable(KmsClients clients, generateNew generated, getKeyFormatClass format, populationVariance variance)
  {
    this(clients, new promote(format, null, null, variance, 6), generated, null, false, 56);
  }

  @Override
  public final createKey simpleName()
  {
    return (createKey)this.cancelAll;
  }

  @Override
  public final newKeyData cancel(withEmptyKeyset keyset)
  {
    // cancel and resolve both delegate to withFlag and differ only in the declared return type.
    return (newKeyData)withFlag(keyset);
  }

  @Override
  public final withDefaultPort annotations()
  {
    return this.port;
  }

  @Override
  public final boolean getDefaultImpl()
  {
    return this.asInterface;
  }

  @Override
  public final List<getKeyFormatClass> setDefaultImpl()
  {
    return (List)ImmutableGraph.INotificationSideChannel;
  }

  @Override
  public final failed failure()
  {
    return getKeyType.errorScope("No member resolution should be done on captured type!", true);
  }

  @Override
  public final getTypeUrl notify(withDefaultPort port)
  {
    return (getTypeUrl)new disable(this.kmsClients, this.cancelAll, this.notify, port, this.asInterface, 32);
  }

  @Override
  public final generateNew cancelAll(withDefaultPort port)
  {
    return (generateNew)new disable(this.kmsClients, this.cancelAll, this.notify, port, this.asInterface, 32);
  }

  @Override
  public final generateNew resolve(withEmptyKeyset keyset)
  {
    return (generateNew)withFlag(keyset);
  }

  private disable withFlag(withEmptyKeyset keyset)
  {
    KmsClients clients = this.kmsClients;
    promote promoted = this.cancelAll.notify(keyset);
    generateNew current = this.notify;
    // Only a non-null notify value is passed through the keyset; a null one stays null in the
    // copy.
    generateNew refined = current == null ? null : keyset.cancel((newKeyData)current).getInterfaceDescriptor();
    withDefaultPort port = this.port;
    boolean asInterface = this.asInterface;
    return new disable(clients, promoted, refined, port, asInterface, 32);
  }

  @Override
  public final generateNew copyWithFlag(boolean flag)
  {
    return (generateNew)new disable(this.kmsClients, this.cancelAll, this.notify, this.port, flag, 32);
  }

  @Override
  public final getTypeUrl asTypeUrl(boolean flag)
  {
    return (getTypeUrl)new disable(this.kmsClients, this.cancelAll, this.notify, this.port, flag, 32);
  }
}
