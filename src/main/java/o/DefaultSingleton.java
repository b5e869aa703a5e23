package o;

public final class DefaultSingleton extends SingletonBase {
    /**
     * Sole instance; the private constructor keeps any other from being created.
     */
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();

    private DefaultSingleton() {
        super((byte) 0);
    }
}
