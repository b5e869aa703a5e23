/*
 * Gives each thread its own SecureRandom and draws one long at creation, so self-seeding happens
 * then rather than on the first real use.
 */
package o;

import java.security.SecureRandom;

final class SecureRandomThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextLong();
        return secureRandom;
    }
}
