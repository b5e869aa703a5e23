/*
 * BroadcastReceiver that forwards each received broadcast's context and intent unchanged to the
 * owner object supplied at construction.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class disableAppIfMissingRequiredSplits extends BroadcastReceiver
{
  private com.google.android.play.core.listener.b listener;

  public disableAppIfMissingRequiredSplits(com.google.android.play.core.listener.b owner)
  {
    this.listener = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    this.listener.a(context, intent);
  }
}
