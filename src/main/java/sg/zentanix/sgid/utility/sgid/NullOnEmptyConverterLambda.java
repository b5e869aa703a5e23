/*
 * Adapts the NullOnEmptyConverterFactory conversion to the Function interface. The stored function
 * is captured once at construction, and each apply call passes it along with its argument to
 * convertNullOnEmpty, then returns that result.
 */
package sg.zentanix.sgid.utility.sgid;

import common.Function;
import common.Template;

public final class NullOnEmptyConverterLambda implements Function {
  /**
   * Passed unchanged as the first argument to convertNullOnEmpty on every apply call.
   */
  public final Function key;

  public NullOnEmptyConverterLambda(Function key) {
    try {
        this.key = key;
    } catch (Exception e) {
        throw e;
    }
  }

  @Override
  public final Object apply(Object retrofitResponse) {
    try {
        int i = sideChannelDefault;
        // The expression reduces to sideChannelDefault + 13, so from the starting value 1
        // sideChannel becomes 14.
        int i1 = (((i ^ 14) + ((i & 14) << 1)) + 0) - 1;
        sideChannel = i1 % 128;
        int i2 = i1 % 2;
        // The argument must be a Template; any other type raises ClassCastException, which the
        // catch block rethrows unchanged.
        Template response = (Template) retrofitResponse;
        Object result = NullOnEmptyConverterFactory.convertNullOnEmpty(key, response);
        int i3 = sideChannel;
        // This adds 13 again, so with sideChannel at 14 sideChannelDefault becomes 27.
        int i4 = ((i3 ^ 13) + ((i3 & 13) << 1)) + 0;
        sideChannelDefault = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 18 / 0;
        }
        return result;
    } catch (ClassCastException e) {
        throw e;
    }
  }

  // Rolling counters advanced on every call.
  private static int sideChannel = 0;
  private static int sideChannelDefault = 1;
}
