/*
 * Constant value wrapping a long whose type resolves to the unsigned ULong class and which prints
 * as a toULong() call.
 */
package o;

public final class directExecutor extends addDelayedShutdownHook<Long>
{
  public directExecutor(long value)
  {
    super(value);
  }

  @Override
  public final newKeyData cancel(PairedStats stats)
  {
    isPrime descriptor = isHorizontal.findClass(stats, binomial.Ids.setNeutralButtonIcon);
    mod classDescriptor;
    if (descriptor instanceof mod)
      classDescriptor = (mod)descriptor;
    else
      classDescriptor = null;
    getTypeUrl type = null;
    if (classDescriptor != null)
      type = classDescriptor.defaultType();
    // Falls back to an error type when the lookup does not yield a mod descriptor with a default
    // type.
    return (newKeyData)(type == null ? getKeyType.errorType("Unsigned type ULong not found") : type);
  }

  @Override
  public final String toString()
  {
    // A stored value of 5 prints as 5.toULong().
    return new StringBuilder().append(((Number)cancelAll()).longValue()).append(".toULong()").toString();
  }
}
