/*
 * Immutable status entry that adds a code, timestamp and message to the base record, whose third
 * argument is always a zero byte.
 */
package o;

public final class StatusRecord extends StatusTypes.Base {
    public final int statusCode;
    public final long timestamp;
    public final String message;

    public StatusRecord(int id, String description, int statusCode, long timestamp, String message) {
        super(id, description, (byte) 0);
        this.statusCode = statusCode;
        this.timestamp = timestamp;
        this.message = message;
    }
}
