/*
 * Marker interface that adds nothing to Guava's Function.
 */
package o;

public interface FunctionMarker extends com.google.common.base.Function {
}
