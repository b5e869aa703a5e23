/*
 * Message contract on top of BaseMessage that adds size, element-set access, writing to a clearcut
 * output, and an executor factory.
 */
package app;

public interface WritableMessage extends BaseMessage
{
  public abstract int size();

  public abstract ElementSet elements();

  public abstract ElementSet read();

  public abstract void writeTo(com.google.android.gms.internal.clearcut.zzbn output)
    throws com.google.android.gms.internal.clearcut.zzbn.zzc;

  public  ExecutorFactory  executorFactory();
}
