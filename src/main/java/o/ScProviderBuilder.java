/*
 * Hands the helper base an elliptic-curve provider: the one registered as SC when it has the
 * expected type, otherwise one lazily created instance shared by all builders.
 */
package o;

import java.security.Provider;
import java.security.Security;

public class ScProviderBuilder extends JcaHelpers.ProviderHelper {
    private static volatile Provider sProvider = null;

    public ScProviderBuilder() {
        super(getScProvider());
    }

    private static Provider getScProvider() {
        try {
            synchronized (ScProviderBuilder.class) {
                try {
                    Provider provider = Security.getProvider("SC");
                    if (provider instanceof EllipticCurveType) {
                        return provider;
                    }
                    if (sProvider != null) {
                        try {
                            return sProvider;
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    // The new instance is only cached in the volatile field, not added to
                    // Security, so later SC lookups still miss it; the class lock stops two
                    // threads creating two.
                    sProvider = new EllipticCurveType();
                    return sProvider;
                } catch (IndexOutOfBoundsException e2) {
                    throw e2;
                }
            }
        } catch (IllegalMonitorStateException e3) {
            throw e3;
        }
    }
}
