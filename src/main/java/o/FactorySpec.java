/*
 * Spec that can copy itself and attach a KeyTypeManager$PrimitiveFactory, returning a FactorySpec.
 */
package o;

import o.KeyTypeManager$PrimitiveFactory;

public interface FactorySpec extends BaseSpec {
    FactorySpec copy();

    FactorySpec withFactory(KeyTypeManager$PrimitiveFactory primitiveFactory);
}
