/*
 * Observer that casts each changed value to UpdateEvent and passes it, with the stored handler, to
 * UpdateHandler.handle; a value of another type fails the cast.
 */
package app;

public final class EagerHolder implements ValueObserver {
    private static int slot;
    private static int state = 1;
    private UpdateHandler eager;

    public EagerHolder(UpdateHandler handler) {
        this.eager = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        // Obfuscation counter; its parity selects the branch below.
        int i = ((state & ~103) | (~state & 103)) - ~((state & 103) << 1) - 1;
        slot = i % 128;
        if (i % 2 != 0) {
            UpdateHandler.handle(this.eager, (UpdateEvent) obj);
            // Always throws a NullPointerException.
            int length = ((Object[]) null).length;
            return;
        }
        UpdateHandler.handle(this.eager, (UpdateEvent) obj);
    }
}
