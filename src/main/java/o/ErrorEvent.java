/*
 * Immutable event holding one Type, whose only value is ERROR.
 */
package o;

public final class ErrorEvent {

    private final Type type;

    public ErrorEvent(Type type) {
        this.type = type;
    }

    public final Type getType() {
        return type;
    }

    public static enum Type {
        ERROR

    }


}
