/*
 * Loading the class fills three deprecated key configs from KeyConfig.getDefault() and then
 * registers key handlers with KeyRegistry. A GeneralSecurityException during registration becomes
 * an ExceptionInInitializerError, so the class fails to load.
 */
package o;

import java.security.GeneralSecurityException;

public final class AccountIntents {
    @Deprecated
    public static final KeyConfig defaultKey;
    @Deprecated
    public static final KeyConfig primaryKey;
    @Deprecated
    public static final KeyConfig secondaryKey;

    /**
     * Registers two managers, then BaseKeyConfig, then the Rpc and EciesPublicKeyManager pair with
     * the flag true.
     */
    public static void registerHandlers() throws GeneralSecurityException {
        KeyRegistry.registerManager(new ApiClientFactory());
        KeyRegistry.registerManager(new KeyManagerWrapper());
        BaseKeyConfig.register();
        KeyRegistry.registerKeyPair(new Rpc(), new EciesPublicKeyManager(), true);
    }

    static {
        new EciesPublicKeyManager();
        new Rpc();
        primaryKey = KeyConfig.getDefault();
        secondaryKey = KeyConfig.getDefault();
        defaultKey = KeyConfig.getDefault();
        try {
            registerHandlers();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
