/*
 * Substitution used by approximateProjection to remove captured constructors from a projection.
 * projectionFor returns null for any other constructor and returns the captured projection as it
 * is. The one exception is a captured star projection, which becomes an out projection of its
 * type.
 */
package o;

// Replaces captured type constructors by the projection they captured
public final class ContainerShapeHelper$Extractor extends ConstructorSubstitution {
    ContainerShapeHelper$Extractor() {
    }

    @Override
    public final ProjectionModel projectionFor(TypeConstructorModel constructor) {
        CapturedConstructorModel capturedConstructor = constructor instanceof CapturedConstructorModel ? (CapturedConstructorModel) constructor : null;
        if (capturedConstructor == null) {
            return null;
        }
        return capturedConstructor.getProjection().isStarProjection() ? (ProjectionModel) new ProjectionModelImpl(VarianceKind.OUT_VARIANCE, capturedConstructor.getProjection().getType()) : capturedConstructor.getProjection();
    }
}
