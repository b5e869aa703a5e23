/*
 * Shared empty ImmutableSetMultimap singleton; readResolve swaps any deserialized copy for the one
 * instance.
 */
package o;

import com.google.common.collect.ImmutableSetMultimap;

public final class digit extends ImmutableSetMultimap<Object, Object>
{
  public static final digit cancelAll = new digit();

  private digit()
  {
    super(com.google.common.collect.ImmutableMap.of(), 0, null);
  }

  private Object readResolve()
  {
    return cancelAll;
  }
}
