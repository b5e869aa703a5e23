/*
 * An immutable generated message whose default instance is registered when the class loads;
 * dispatch answers framework requests by operation code.
 */
package o;

public final class IndicatorConfig extends GeneratedMessage<IndicatorConfig, IndicatorConfigBuilder> {
    static final IndicatorConfig DEFAULT_INSTANCE = new IndicatorConfig();
    private int bitField0;
    private DirectionSettings indicatorDirection;
    private int mode;
    private ProtoList<Size> sizes = emptyList();
    /**
     * Starts at -1 rather than the usual zero default.
     */
    private int selectedIndex = -1;

    static {
        GeneratedMessage.registerDefault(IndicatorConfig.class, DEFAULT_INSTANCE);
    }

    private IndicatorConfig() {
    }

    @Override
    protected final Object dispatch(int i, Object arg1, Object arg2) {
        // Shifts the code down by one. Op 2 builds message info, op 3 a fresh instance, op 4 a
        // builder, and any other value returns DEFAULT_INSTANCE. For example, i = 4 gives op 3 and
        // a new IndicatorConfig.
        int op = i - 1;
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    return DEFAULT_INSTANCE;
                }
                return new IndicatorConfigBuilder(null);
            }
            return new IndicatorConfig();
        }
        Object[] fields = new Object[]{"", "",
                Inset.defaultInstance(), "", Size.class, "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", fields);
    }
}
