/*
 * Marker type with a singleton Default implementation; its companionLoaded constant forces the
 * nested Holder singleton to be created during the interface's own initialization.
 */
package core;

public interface TypeMarker {
    boolean companionLoaded = loadCompanion();

    // Reading the holder makes it initialize together with this interface.
    static boolean loadCompanion() {
        Holder companion = Holder.INSTANCE;
        return true;
    }

    public static final class Default implements TypeMarker {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
