/*
 * Registers Payload as both its type and its payload type, and creates instances by wrapping each
 * given ScopeSet in a new ScopeWrapper.
 */
package o;

import java.util.logging.Logger;

public final class ProxyRegistrar implements Registrar {
    final static Logger LOGGER = Logger.getLogger(ProxyRegistrar.class.getName());

    @Override
    public final Class<Payload> getType() {
        return Payload.class;
    }

    @Override
    public final Class<Payload> getPayloadType() {
        return Payload.class;
    }

    @Override
    public final Object create(final ScopeSet scopeSet) {
        return new ScopeWrapper(scopeSet);
    }

    ProxyRegistrar() {

    }
}
