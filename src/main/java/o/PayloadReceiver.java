/*
 * Callback that receives one Payload through accept.
 */
package o;

public interface PayloadReceiver {

    void accept(Payload payload);
}
