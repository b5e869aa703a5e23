package o;

/**
 * Provider whose result is typed as DeclaredValue.
 */
public interface DeclaredProvider extends BaseProvider {
    DeclaredValue provide();
}
