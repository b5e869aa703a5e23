/*
 * Broadcast receivers that react to a constraint change by starting a service built from the
 * context. A helper folds the constraints of a set of work specs into four flags and broadcasts
 * them as a proxy update. The four empty nested subclasses give each constraint kind its own
 * receiver class while sharing the same onReceive.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import java.util.List;

public abstract class ConstraintProxy extends BroadcastReceiver {

  static {
    setImportant.INotificationSideChannel$Default("ConstraintProxy");
  }

  /**
   * The constructor is package-private, so only classes in this package, such as the nested
   * proxies, can extend it.
   */
  ConstraintProxy() {}

  @Override
  public void onReceive(Context context, Intent intent) {
    setImportant.INotificationSideChannel();
    Intent updateIntent = getResultKey.cancel(context);
    context.startService(updateIntent);
  }

  /**
   * Each flag ends true if at least one spec needs it. For example, one spec needing charging and
   * another needing a network give charging and network true and the other two false. An empty
   * list still sends a broadcast with all four flags false.
   */
  static void updateProxies(Context context, List<getEmailTo> workSpecs) {
    boolean batteryCharging = false;
    boolean batteryNotLow = false;
    boolean storageNotLow = false;
    boolean networkConnected = false;
    for (getEmailTo workSpec : workSpecs) {
      fromPersistableBundle constraints = workSpec.INotificationSideChannel$Default;
      batteryCharging = batteryCharging | constraints.notify;
      batteryNotLow = batteryNotLow | constraints.cancel;
      storageNotLow = storageNotLow | constraints.asBinder;
      networkConnected =
          networkConnected | (constraints.cancelAll != toPersistableBundle.NOT_REQUIRED);

      // Short-circuit early if we can.
      if (batteryCharging && batteryNotLow && storageNotLow && networkConnected) {
        break;
      }
    }

    Intent intent =
        ConstraintProxyUpdateReceiver.newConstraintProxyUpdateIntent(
            context, batteryCharging, batteryNotLow, storageNotLow, networkConnected);
    context.sendBroadcast(intent);
  }

  public static class NetworkStateProxy extends ConstraintProxy {
  }

  public static class BatteryNotLowProxy extends ConstraintProxy {
  }

  public static class ChargingProxy extends ConstraintProxy {
  }

  public static class StorageNotLowProxy extends ConstraintProxy {
  }
}
