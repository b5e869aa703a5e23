/*
 * Typed element exposing its descriptor, source type and target descriptor.
 */
package o;

public interface TypedSource extends TypedElement {
    TypeDescriptor getDescriptor();

    TypeDescriptor getSourceType();

    TargetDescriptor getTarget();
}
