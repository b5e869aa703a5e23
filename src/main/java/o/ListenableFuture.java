/*
 * Declares one method returning PairedStats. Initializing the constant begin$ calls begin$(),
 * which reads Holder.INSTANCE so that Holder's static initializer runs during interface
 * initialization.
 */
package o;

public abstract interface ListenableFuture
{
  /**
   * Evaluated once, when the interface is initialized; begin$ always returns true.
   */
  public static final boolean begin$ = begin$();
  
  public static boolean begin$()
  {
    // Reading the holder's instance runs its static initializer.
    Holder holder = Holder.INSTANCE;
    return true;
  }
  
  public abstract PairedStats INotificationSideChannel();
  
  public static final class Holder
  {
    static final Holder INSTANCE = new Holder();
    
    static
    {
      new ListenableFuture()
      {
        @Override
        public final PairedStats INotificationSideChannel()
        {
          return null;
        }
      };
    }
    
    private Holder() {}
  }
}
