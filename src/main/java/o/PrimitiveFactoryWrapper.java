/*
 * Turns a KeyTypeManager$PrimitiveFactory into a primitive of type P.
 */
package o;

public interface PrimitiveFactoryWrapper<P extends KeyPrimitive> {
  public abstract P wrap(final KeyTypeManager$PrimitiveFactory primitiveFactory);
}
