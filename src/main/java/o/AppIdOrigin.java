/*
 * Keeps no state: the constructor ignores its argument and only reads a static int.
 */
package o;

public final class AppIdOrigin {
    public AppIdOrigin(AppMeasurementService appMeasurementService) {
        int i = AppMeasurementJobService.cancelAll;
    }
}
