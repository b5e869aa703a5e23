/*
 * Looks up a ListenableFuture stored in a PairedStats under one fixed key and returns that
 * future's PairedStats, or null when nothing is stored.
 */
package o;

public final class ListenableFutureTask
{
  private static final withSlope<ListenableFuture> key = new withSlope<>("ResolutionAnchorProvider");
  
  public static final PairedStats INotificationSideChannel$Default(PairedStats stats)
  {
    // A missing entry makes the method return null instead of calling the future.
    ListenableFuture future = stats.cancel(key);
    if (future == null) {
      return null;
    }
    return future.INotificationSideChannel();
  }
}
