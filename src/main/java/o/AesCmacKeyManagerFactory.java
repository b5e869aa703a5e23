/*
 * Supplies the AesCmacKeyManager built by AuthModule.INSTANCE through both the InstanceProvider
 * get method and the static create method, and throws a NullPointerException with a fixed message
 * if the module returns null. Each call also recomputes the shared static state field from counter
 * modulo 128, and the parity of that value picks which branch runs.
 */
package o;

import java.util.Objects;

public final class AesCmacKeyManagerFactory implements InstanceProvider<AesCmacKeyManager> {
    /**
     * Holds the last value derived from counter, reduced modulo 128; both methods write it.
     */
    private static int state = 1;

    private static int counter = 0;

    @Override
    public final AesCmacKeyManager get() {
        int currentPos = counter;
        // (c & 0x43) + (c | 0x43) equals c + 0x43, so from counter's initial 0 this is 67, which
        // is odd and selects the path below.
        int runCycle = (currentPos & 0x43) + (currentPos | 0x43);
        state = runCycle % 128;
        if (runCycle % 2 == 0) {
            AesCmacKeyManager provideAesCmacKeyManager = AuthModule.INSTANCE.provideAesCmacKeyManager();
            Objects.requireNonNull(provideAesCmacKeyManager, "Cannot return null from a non-@Nullable @Provides method");
            int length = ((Object[]) null).length;
            return provideAesCmacKeyManager;
        }
        AesCmacKeyManager provideAesCmacKeyManager2 = AuthModule.INSTANCE.provideAesCmacKeyManager();
        Objects.requireNonNull(provideAesCmacKeyManager2, "Cannot return null from a non-@Nullable @Provides method");
        int shifted = counter + 118;
        // shifted | 0xffffffff is -1, so this is shifted - 1; from counter 0 that gives 117.
        int nextPos = (shifted & ~0) + (shifted | 0xffffffff);
        state = nextPos % 128;
        int parity = nextPos % 2;
        int cycleY = counter;
        // (y ^ 0x43) + ((y & 0x43) << 1) is another form of y + 0x43, giving 67 when counter is 0.
        int i = ((cycleY ^ 0x43) + ((cycleY & 0x43) << 1)) % 128;
        state = i;
        int i2 = i % 2;
        return provideAesCmacKeyManager2;
    }

    public static AesCmacKeyManager create() {
        int currentPos = counter;
        // This is counter + 9, so from the initial counter it is 9, which is odd, and i becomes 3.
        int nextPos = (currentPos + 10) - 1;
        state = nextPos % 128;
        int i = nextPos % 2 == 0 ? 2 : 3;
        AesCmacKeyManager provideAesCmacKeyManager = AuthModule.INSTANCE.provideAesCmacKeyManager();
        Objects.requireNonNull(provideAesCmacKeyManager, "Cannot return null from a non-@Nullable @Provides method");
        if (i != 3) {
            int quotient = 39 / 0;
        }
        int nextPos2 = counter;
        // This reduces to counter + 0x37: from counter 0 it is 110 - 54 - 1 = 55.
        int runCycle = ((nextPos2 ^ 0x37 | nextPos2 & 0x37) << 1) - ~-(~nextPos2 & 0x37 | nextPos2 & ~0x37) - 1;
        state = runCycle % 128;
        AesCmacKeyManager aesCmacKeyManager = provideAesCmacKeyManager;
        if (runCycle % 2 == 0) {
            int quotient2 = 72 / 0;
        }
        return aesCmacKeyManager;
    }
}
