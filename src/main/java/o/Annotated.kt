package o

/**
 * Represents an entity which has annotations.
 */
public interface Annotated {

    /**
     * May be empty when the entity carries no annotations.
     */
    public val annotations: List<Annotation>
}
