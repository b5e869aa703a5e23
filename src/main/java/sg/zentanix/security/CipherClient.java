/*
 * Returns strings fetched from CipherCore by fixed keys through static accessors, each of which
 * also advances the two shared counters in a fixed arithmetic pattern so that later calls take
 * different branches.
 */
package sg.zentanix.security;

public final class CipherClient {

  // Rolling counters whose parity selects the branches taken below.
  private static int stepCounter = 1;
  private static int parityCounter;

  /**
   * Always throws, so the class cannot be instantiated.
   */
  private CipherClient() throws IllegalAccessException {
    throw new IllegalAccessException();
  }

  public static final String landscape() {
    // Each update is reduced mod 128, so both counters stay within 0 to 127.
    int step = CipherClient.stepCounter + 27;
    CipherClient.parityCounter = step % 128;
    String value = CipherCore.get("992763c3260eacff8cdc4c8bba147554");
    // With stepCounter at 1, step is 28 and next is 92, which is even, so the value is returned.
    int next = CipherClient.stepCounter + 91;
    CipherClient.parityCounter = next % 128;
    if (next % 2 != 0) {
      // Deliberately fails on an odd counter.
      int length = ((Object[]) null).length;
    }
    return value;
  }

  public static final String mtls() {
    // With parityCounter at 0, step is 81 and next is 119, both odd, so the value is returned.
    int step = CipherClient.parityCounter + 81;
    CipherClient.stepCounter = step % 128;
    String value;
    if (step % 2 != 0) {
      value = CipherCore.get("4b019a0bad5df9820f36878328b7d366");
    } else {
      value = CipherCore.get("4b019a0bad5df9820f36878328b7d366");
      // Deliberately fails on an even counter.
      ((Object) null).hashCode();
    }
    int next = CipherClient.parityCounter + 119;
    CipherClient.stepCounter = next % 128;
    if (next % 2 != 0) {
      return value;
    }
    ((Object) null).hashCode();
    return value;
  }

  public static final String mtls_pw() {
    // With parityCounter at 0, step is 19, which is odd, so this method returns the lookup result
    // at the end.
    int step = CipherClient.parityCounter + 19;
    CipherClient.stepCounter = step % 128;
    String value;
    if (step % 2 == 0) {
      value = CipherCore.get("945e86cc0621470832376f80adbcf28f");
      // Deliberately fails on an even counter.
      ((Object) null).hashCode();
      return value;
    }
    value = CipherCore.get("945e86cc0621470832376f80adbcf28f");
    return value;
  }

  public static final String myInfoPubCert() {
    // This method has no branch and returns the lookup result.
    int step = CipherClient.stepCounter + 79;
    CipherClient.parityCounter = step % 128;
    String value = CipherCore.get("784598d6a3c19de00c3eac0ea88d2139");
    int next = CipherClient.stepCounter + 41;
    CipherClient.parityCounter = next % 128;
    return value;
  }

}
