/*
 * Keeps one fragment field across Android state saving. The generic save and restore entry points
 * cast the target and pass it to typed overloads. Those overloads write or read the
 * SafeEntryFamilyMember held in notify_5 through one shared InjectionHelper, under a single Bundle
 * key. The two static counters are shared by all instances and are rewritten on each call.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import o.PhoneAuthOptions$Builder;

import sg.zentanix.model.SafeEntryFamilyMember;

/**
 * Saves and restores the family member that is about to be removed under the key
 * "FamilyMemberToBeRemoved". The counters only drive branches that never change the result.
 */
public class CheckInManageMembersFragment$$StateSaver<T extends PhoneAuthOptions$Builder> extends Injector.Object {
  /**
   * Both notifyCounter and cancelCounter are reduced modulo 128 on every update, so after their
   * first update each stays between 0 and 127.
   */
  private static int notifyCounter;

  /**
   * The map is handed to HELPER empty, so no custom bundlers are registered here.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS;

  private static final InjectionHelper HELPER;

  private static int cancelCounter;

  static {
    cancelCounter = 1;
    BUNDLERS = new HashMap<>();
    // The helper is named with this saver's class name string.
    HELPER = new InjectionHelper("sg.zentanix.fragment.CheckInManageMembersFragment$$StateSaver", BUNDLERS);
    int i = notifyCounter + 107;
    cancelCounter = i % 128;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public void save(Object target, Bundle state) {
    int i = cancelCounter + 17;
    notifyCounter = i % 128;
    if (i % 2 == 0) {
      save((T) (PhoneAuthOptions$Builder) target, state);
      return;
    }
    save((T) (PhoneAuthOptions$Builder) target, state);
    int i2 = 31 / 0;
  }

  public void save(T target, Bundle state) {
    int i = notifyCounter + 91;
    cancelCounter = i % 128;
    // Stores the member as a Parcelable under the same key that restore reads back.
    HELPER.putParcelable(state, "FamilyMemberToBeRemoved", target.notify_5);
    int i2 = cancelCounter + 73;
    notifyCounter = i2 % 128;
  }

  @Override
  public void restore(Object target, Bundle state) {
    int i = cancelCounter + 67;
    notifyCounter = i % 128;
    restore((T) (PhoneAuthOptions$Builder) target, state);
    int i2 = cancelCounter + 89;
    notifyCounter = i2 % 128;
  }

  public void restore(T target, Bundle state) {
    int i = cancelCounter + 69;
    notifyCounter = i % 128;
    SafeEntryFamilyMember member;
    if (i % 2 != 0) {
      member = (SafeEntryFamilyMember) HELPER.getParcelable(state, "FamilyMemberToBeRemoved");
      ((Object) null).hashCode();
    } else {
      member = (SafeEntryFamilyMember) HELPER.getParcelable(state, "FamilyMemberToBeRemoved");
    }
    // Overwrites notify_5 with the value read from the bundle, replacing whatever the fragment
    // held.
    target.notify_5 = member;
    int i2 = cancelCounter + 67;
    notifyCounter = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 46 / 0;
    }
  }
}
