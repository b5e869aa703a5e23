/*
 * Singleton Producer whose invoke returns the shared EmptyList as a collection; MetadataReader
 * passes it to PackageMemberScope.
 */
package auth;

import java.util.Collection;
import java.util.List;

final class EmptyInvoker extends LambdaBase implements Producer {
    public static final EmptyInvoker INSTANCE = new EmptyInvoker();

    @Override
    public final Object invoke() {
        return (Collection) (List) EmptyList.INSTANCE;
    }

    EmptyInvoker() {
        super(0);
    }
}
