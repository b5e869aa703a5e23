/*
 * Adds a status code and timestamp to a status record whose base byte is fixed at zero.
 */
package o;

public final class TerminalStatus extends StatusTypes.StatusBase {
    public final int status;
    public final long timestamp;
    
    public TerminalStatus(int seq, String url, int status, long timestamp) {
        super(seq, url, (byte)0x00);
        this.status = status;
        this.timestamp = timestamp;
    }
}
