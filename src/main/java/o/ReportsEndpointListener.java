/*
 * Callback that receives a ReportsEndpoint through its single method.
 */
package o;

public interface ReportsEndpointListener {
    void onEndpoint(ReportsEndpoint endpoint);
}
