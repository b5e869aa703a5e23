package o;

/**
 * Marker interface that adds nothing beyond the Guava Function contract it extends.
 */
public interface SplitInstallErrorCode extends com.google.common.base.Function {
}
