/*
 * Generic contract for creating, converting and printing values of a type representation T.
 */
package auth;

public interface TypedScheduler<T> {
    T defaultType();

    T fromTag(TypeTag tag);

    String asString(T type);

    T parse(String text);

    T wrap(T type);

    T fromName(String name);
}
