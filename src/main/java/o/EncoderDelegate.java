/*
 * Read-only holder of a type, version and config taken from an EncoderState at construction;
 * reassigning the state's fields later does not change it.
 */
package o;

public final class EncoderDelegate {

    private final EncoderType type;
    private final Integer version;
    private final Config config;

    public final Config getConfig() {
        return this.config;
    }

    public final EncoderType getType() {
        return this.type;
    }

    public final Integer getVersion() {
        return this.version;
    }

    EncoderDelegate(EncoderState state, EncoderOptions options) {
        type = state.type;
        version = state.version;
        this.config = state.config;
    }
}
