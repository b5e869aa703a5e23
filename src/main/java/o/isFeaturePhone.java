/*
 * Holds one static flag, false until same-package code sets it, which cancel() reports.
 */
package o;

public final class isFeaturePhone {
    static boolean INotificationSideChannel = false;

    public static boolean cancel() {
        return INotificationSideChannel;
    }
}
