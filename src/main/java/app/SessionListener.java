/*
 * Callback that receives a CrashlyticsFileMarker through onSession.
 */
package app;

public interface SessionListener {
    void onSession(CrashlyticsFileMarker fileStore);
}
