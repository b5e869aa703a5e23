/*
 * Declares an abstract value type of eleven string properties and one Integer priority. A nested
 * abstract Builder has setters that mirror the getters and return the builder for chaining.
 * Concrete subclasses supply storage, field rules and build.
 */
package o;

public abstract class RequestSpec {
    public abstract String getDisplayName();

    public abstract String getLabel();

    public abstract String getName();

    public abstract String getTag();

    public abstract String getTagPrefix();

    public abstract String getTarget();

    public abstract String getValue();

    public abstract String getSource();

    public abstract String getKey();

    public abstract String getDescription();

    /**
     * Priority is a boxed Integer, so unlike a primitive it can be null.
     */
    public abstract Integer getPriority();

    public abstract String getType();

    public static abstract class Builder {
        public abstract Builder displayName(String value);

        public abstract Builder label(String value);

        public abstract RequestSpec build();

        public abstract Builder name(String value);

        public abstract Builder tagPrefix(String value);

        public abstract Builder target(String value);

        public abstract Builder value(String value);

        public abstract Builder priority(Integer value);

        public abstract Builder source(String value);

        public abstract Builder key(String value);

        public abstract Builder description(String value);

        public abstract Builder tag(String value);

        public abstract Builder type(String value);
    }
}
