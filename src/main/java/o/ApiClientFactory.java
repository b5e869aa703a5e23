/*
 * Factory that declares TargetPrimitive as both its input and output type, and builds each result
 * by wrapping the given PrimitiveGroup in a new WrappedPrimitive.
 */
package o;

import java.util.logging.Logger;

public final class ApiClientFactory implements ObjectFactory {
    static final Logger LOGGER = Logger.getLogger(ApiClientFactory.class.getName());

    ApiClientFactory() {
    }

    @Override
    public final Class<TargetPrimitive> getInputType() {
        return TargetPrimitive.class;
    }

    @Override
    public final Class<TargetPrimitive> getOutputType() {
        return TargetPrimitive.class;
    }

    @Override
    public final Object create(PrimitiveGroup group) {
        return new WrappedPrimitive(group);
    }
}
