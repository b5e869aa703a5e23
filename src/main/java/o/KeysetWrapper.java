/*
 * Decorates a KeyManager with a KeyData value. Type URL lookups go straight to the delegate.
 * rebuild and derive take the delegate's Primitive and wrap it with matching key data through
 * PrimitiveWrapping. The transform methods build a new wrapper, with the transformer applied to
 * both the delegate and the key data.
 */
package o;

final public class KeysetWrapper extends KeyManager implements WrappedKeyset {

  private final KeyData keyData;
  private final KeyManager delegate;

  /**
   * Wraps {@code delegate} together with {@code keyData}.
   */
  public KeysetWrapper(KeyManager delegate,
      KeyData keyData) {
    // Copies the delegate's two parts into the superclass, so a null delegate fails here with a
    // NullPointerException.
    super(delegate.firstPart, delegate.secondPart);
    this.delegate = delegate;
    this.keyData = keyData;
  }

  @Override
  public final KeyData getKeyData() {
    return keyData;
  }

  @Override
  public final Primitive rebuild(SerializedInput serialized) {
    Primitive primitive = delegate.rebuild(serialized);
    return PrimitiveWrapping.wrap(primitive, keyData);
  }

  @Override
  public final String describe(Futures binaryKeyset,
      ForwardingListeningExecutorService registry) {
    // The registry's flag picks the output: the wrapped key data rendered through binaryKeyset, or
    // the delegate's own description.
    if (registry.showKeyData()) {
      return binaryKeyset.render(keyData);
    } else {
      return delegate.describe(binaryKeyset, registry);
    }
  }

  @Override
  public final TypeUrl getTypeUrl() {
    return delegate.getTypeUrl();
  }

  @Override
  public final Primitive derive(boolean onlyUsePublicParts) {
    Primitive primitive = delegate.derive(onlyUsePublicParts);
    // Derives the key data with the same flag as the primitive, so the pair stays matched; the
    // result must be a KeyData or the cast throws.
    KeyData wrappedKeyData = (KeyData) keyData.unwrap().derive(onlyUsePublicParts);
    return PrimitiveWrapping.wrap(primitive, wrappedKeyData);
  }

  @Override
  public final Primitive getDelegate() {
    return (Primitive) delegate;
  }

  @Override
  public final Primitive transform(KeysetTransformer keyFormat) {
    return (Primitive) copyWith(keyFormat);
  }

  @Override
  public final KeyData transformKeyData(KeysetTransformer keyFormat) {
    return (KeyData) copyWith(keyFormat);
  }

  private KeysetWrapper copyWith(KeysetTransformer format) {
      // The delegate must also be a KeyData for this cast to succeed.
      KeyManager transformedDelegate = (KeyManager) format.apply((KeyData) delegate);
      KeyData data = format.apply(keyData);
      return new KeysetWrapper(transformedDelegate, data);
  }
}
