/*
 * Saves and restores the activity's cancel flag in a Bundle under the key "FirstTime", on top of
 * the parent saver's state. The overrides taking Object or StatefulActivity cast the target to T
 * and forward to the typed overloads. The typed overloads call super first and then handle the
 * flag. Each call moves the two shared static counters on by fixed offsets, mod 128.
 */
package sg.zentanix.activity;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import app.StatefulActivity;
import app.ThreatDisplayActivity;

/**
 * Generic over T so the typed overloads can reach cancel on a ThreatDisplayActivity; a target of
 * any other class fails the cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PostThreatDisplayActivity$$StateSaver<T extends ThreatDisplayActivity>
  extends BaseActivity$$StateSaver{
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper(
    "sg.zentanix.activity.PostThreatDisplayActivity$$StateSaver", BUNDLERS);
  // Rolling counters; their parity picks between the normal path and a deliberately faulting one
  private static int notifyState, cancelState;

  // Seeds the counters when the class loads: cancelState starts at 1, notifyState becomes
  // (1+73)%128 = 74, then cancelState becomes (74+83)%128 = 29.
  static
  {
    cancelState = 1;
    int i = cancelState + 73;
    notifyState = i % 128;
    int j = notifyState + 83;
    cancelState = j % 128;
  }

  @Override
  public void restore(Object target, Bundle bundle)
  {
    int i = cancelState + 49;
    notifyState = i % 128;
    // Resolves to restore(T, Bundle), because the cast gives the argument the static type T.
    restore((T) target, bundle);
    int j = cancelState + 21;
    notifyState = j % 128;
    if (j % 2 != 0) {
      int k = 78 / 0;
    }
  }

  @Override
  public void restore(StatefulActivity target, Bundle bundle)
  {
    int i = notifyState + 97;
    cancelState = i % 128;
    restore((T) target, bundle);
    int j = notifyState + 7;
    cancelState = j % 128;
  }

  @Override
  public void save(Object target, Bundle bundle)
  {
    int i = cancelState + 113;
    notifyState = i % 128;
    if (i % 2 != 0) {
      save((T) target, bundle);
      ((Object) null).hashCode();
    } else {
      save((T) target, bundle);
    }
  }

  @Override
  public void save(StatefulActivity target, Bundle bundle)
  {
    int i = notifyState + 39;
    cancelState = i % 128;
    if (i % 2 == 0) {
      save((T) target, bundle);
      int k = 7 / 0;
    } else {
      save((T) target, bundle);
    }
    int j = notifyState + 43;
    cancelState = j % 128;
    if (j % 2 != 0) {
      return;
    }
    int length = ((Object[]) null).length;
  }

  // Restores the parent's state first, then the flag.
  public void restore(T target, Bundle bundle)
  {
    int i = cancelState + 91;
    notifyState = i % 128;
    super.restore(target, bundle);
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    // The key must match the one save writes, or the flag comes back under a different name.
    target.cancel = HELPER.getBoolean(bundle, "FirstTime");
    int m = notifyState + 13;
    cancelState = m % 128;
  }
  
  
  public void save(T target, Bundle bundle)
  {
    int i = cancelState + 79;
    notifyState = i % 128;
    boolean firstTime;
    if (i % 2 != 0)
    {
      super.save(target, bundle);
      firstTime = target.cancel;
      ((Object) null).hashCode();
    }
    else
    {
      super.save(target, bundle);
      firstTime = target.cancel;
    }
    int k = notifyState + 95;
    cancelState = k % 128;
    // Stored after super.save has added the parent's entries.
    HELPER.putBoolean(bundle, "FirstTime", firstTime);
    int m = cancelState + 93;
    notifyState = m % 128;
    if (m % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }
}
