/*
 * Holds provider fields for analytics, preferences, an editor and a view-model factory, plus a
 * static restart that writes the given factory into the fragment while stepping two shared static
 * counters.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import o.AesGcmKeyFormat;
import o.TabLayout$LabelVisibility;
import o.getDp;

public final class InboxSpecialMessagesFragment_MembersInjector {
  // Counters driving the control-flow obfuscation of the inject methods.
  private static int counter = 1;
  private static int index;
  private TabLayout$LabelVisibility<AesGcmKeyFormat> analyticsProvider;
  private TabLayout$LabelVisibility<SharedPreferences.Editor> editorProvider;
  private TabLayout$LabelVisibility<SharedPreferences> sharedPreferencesProvider;
  private TabLayout$LabelVisibility<getDp> viewModelFactoryProvider;

  public static void restart(
      InboxSpecialMessagesFragment instance, getDp viewModelFactory) {
    int current = counter;
    int common = current & 0x59;
    // Equals current + 0x59, since (a ^ b) | (a & b) is a | b and (a & b) + (a | b) is a + b;
    // counter 1 gives index 90.
    int next = common - ~(current ^ 0x59 | common) - 1;
    index = next % 128;
    instance.viewModelFactory = viewModelFactory;
    int latest = index;
    // Likewise equals latest + 0x7d, so index 90 yields step 215 and counter 87.
    int step = (latest & ~0x7d | ~latest & 0x7d) - ~((latest & 0x7d) << 1) - 1;
    counter = step % 128;
    // On an even step the obfuscated flow dereferences null.
    if (step % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
  }

}
