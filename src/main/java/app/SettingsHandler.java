/*
 * Casts each incoming value to Boolean and passes it with the stored settings to
 * Settings.notificationsReceived. A null argument casts without error and is passed on as null.
 */
package app;

public final class SettingsHandler implements Handler {
    private static int counter = 0;
    private static int mirror = 1;
    private Settings settings;

    public SettingsHandler(Settings settings) {
        this.settings = settings;
    }

    @Override // app.Handler
    public final void handle(Object obj) {
        int i = counter + 77;
        mirror = i % 128;
        Settings.notificationsReceived(this.settings, (Boolean) obj);
        // counter advances by 16 per call (0, 16, 32), keeping i2 even: the first call gives 0 +
        // 77 + 67 = 144.
        int i2 = mirror + 67;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            // deliberately dereferences null on an odd state
            int length = ((Object[]) null).length;
        }
    }
}
