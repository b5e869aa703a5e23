/*
 * Receives a built send request together with the caller's scheduling callback.
 */
package core;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.SendRequest;

public interface RequestSender {
    void send(SendRequest sendRequest, TransportScheduleCallback transportScheduleCallback);
}
