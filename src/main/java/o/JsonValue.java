package o;

/**
 * Adds a toJson overload that takes generation options.
 */
public interface JsonValue extends JsonString
{
    /**
     * Get the string JSON representation for this instance.
     * @param options options controlling the generation of this JSON
     */
    String toJson(Options options);
}
