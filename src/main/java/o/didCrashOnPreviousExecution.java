/*
 * Fragment base class that, on first attach, swaps its context for a wrapper built by
 * Escaper.INotificationSideChannel from the superclass context and this fragment, then runs
 * injection once per instance. Both onAttach overloads share the componentContext field and the
 * injected flag, so whichever runs first creates the wrapper and later calls reuse it. getContext
 * and onGetLayoutInflater hand out that wrapper, so layouts inflate against it. The Activity
 * overload also rejects re-attachment to a different activity. Two static counters are advanced
 * throughout; each update adds a constant to one counter and stores the sum modulo 128 in the
 * other.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class didCrashOnPreviousExecution extends getEnrollmentTimestamp
{
  // Rolling state counters; the parity of each update picks the branch that runs.
  private static int guardIndex;
  private static int finalizeState = 1;
  /**
   * Null until the first onAttach; after that getContext returns it in place of the superclass
   * context.
   */
  private ContextWrapper componentContext;
  /**
   * Set before the injector runs, so a later call to injectIfNeeded skips injection even if the
   * first attempt threw.
   */
  private boolean injected;

  public didCrashOnPreviousExecution()
  {
    this.injected = false;
  }

  @Override
  public void onAttach(Context context)
  {
    int state = guardIndex;
    // Equals state + 0x29; with guardIndex 0 this is 41, so finalizeState becomes 41 and the odd
    // branch runs.
    int next = ((state | 0x29) << 1) - (state ^ 0x29);
    finalizeState = next % 128;
    boolean needsWrapper;
    if (next % 2 != 0)
    {
      super.onAttach(context);
      needsWrapper = this.componentContext == null;
    }
    else
    {
      super.onAttach(context);
      ContextWrapper wrapper = this.componentContext;
      int length = ((Object[])null).length;
      needsWrapper = wrapper == null;
    }
    // Only the first attach builds the wrapper and injects; a repeated attach keeps the existing
    // wrapper.
    if (needsWrapper)
    {
      this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
      injectIfNeeded();
      int current = guardIndex;
      int common = current & 0x39;
      int updated = common + ((current ^ 0x39) | common);
      finalizeState = updated % 128;
    }
    int counter = finalizeState;
    int low = counter & 0x53;
    int mixed = (counter ^ 0x53) | low;
    // Works out to counter + 83, since twice the OR minus the XOR of two values is their sum.
    int result = ((low | mixed) << 1) - (mixed ^ low);
    guardIndex = result % 128;
    if (result % 2 == 0)
      return;
    ((Object)null).hashCode();
  }

  @Override
  public void onAttach(Activity activity)
  {
    int state = guardIndex;
    int next = (state ^ 0x5B) + ((state & 0x5B) << 1);
    finalizeState = next % 128;
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    // Stays true when no wrapper exists yet, so a first attach never throws.
    boolean sameContext = true;
    if (wrapper != null)
    {
      int current = guardIndex;
      int doubled = ((current ^ 0x6D) | (current & 0x6D)) << 1;
      int negated = -((~current & 0x6D) | (current & ~0x6D));
      int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
      finalizeState = mixed % 128;
      if (mixed % 2 == 0)
      {
        Context attached = Escaper.INotificationSideChannel$Default(wrapper);
        ((Object)null).hashCode();
        sameContext = attached == activity;
      }
      else
      {
        sameContext = Escaper.INotificationSideChannel$Default(wrapper) == activity;
      }
    }
    if (!sameContext)
    {
      int current = guardIndex;
      int sum = ((current | 0x20) << 1) - (current ^ 0x20);
      int updated = ((sum | 0xFFFFFFFF) << 1) - ~sum;
      finalizeState = updated % 128;
    }
    else
    {
      int current = guardIndex;
      int common = current & 0x49;
      int either = -(-((current ^ 0x49) | common));
      int updated = (common ^ either) + ((either & common) << 1);
      finalizeState = updated % 128;
    }
    Object[] arrayOfObject = new Object[0];
    // Thrown when the context obtained from the existing wrapper through
    // Escaper.INotificationSideChannel$Default is not the activity now passed in.
    if (!sameContext)
      throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", arrayOfObject));
    // Same first-attach path as the Context overload: wrapper first, then the one-time injection.
    if (this.componentContext == null)
    {
      int first = finalizeState;
      int common = first & 0x19;
      int either = first | 0x19;
      int sum = (common & either) + (either | common);
      guardIndex = sum % 128;
      this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
      int second = finalizeState;
      int toggled = (second & ~1) | (~second & 1);
      int carry = -(-((second & 1) << 1));
      int added = (toggled ^ carry) + ((carry & toggled) << 1);
      guardIndex = added % 128;
      injectIfNeeded();
      int third = finalizeState;
      int last = (third ^ 0x2D) + ((third & 0x2D) << 1);
      guardIndex = last % 128;
    }
    int counter = finalizeState;
    int result = (counter ^ 0x63) + ((counter & 0x63) << 1);
    guardIndex = result % 128;
    if (result % 2 == 0)
      return;
    int length = ((Object[])null).length;
  }

  @Override
  public Context getContext()
  {
    int counter = finalizeState;
    int sum = (counter & 0x47) + (counter | 0x47);
    guardIndex = sum % 128;
    ContextWrapper wrapper = this.componentContext;
    if (sum % 2 != 0)
      ((Object)null).hashCode();
    int current = finalizeState;
    int shifted = current + 89 - 1;
    int result = ((shifted | 0xFFFFFFFF) << 1) - ~shifted;
    guardIndex = result % 128;
    // Returns null if called before any onAttach.
    return wrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    int shifted = finalizeState + 12 - 1;
    guardIndex = shifted % 128;
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The superclass inflater is wrapped together with this fragment, and a fresh inflater is
    // built over that wrapper so inflated views get the wrapped context.
    ContextWrapper wrapper = Escaper.INotificationSideChannel$Default(inflater, this);
    LayoutInflater wrapped = LayoutInflater.from(wrapper);
    int current = guardIndex;
    int common = current & 0x31;
    int result = common + ((current ^ 0x31) | common);
    finalizeState = result % 128;
    if (result % 2 != 0)
      return wrapped;
    ((Object)null).hashCode();
    return wrapped;
  }

  @Override
  protected final void injectIfNeeded()
  {
    int state = guardIndex;
    int next = (state ^ 5) + ((state & 5) << 1);
    finalizeState = next % 128;
    if (!this.injected)
    {
      int current = guardIndex;
      int sum = ((current | 4) << 1) - (current ^ 4);
      int updated = ~sum + ((sum & ~0) << 1);
      finalizeState = updated % 128;
      this.injected = true;
      // Obtains the injector through the UnicodeEscaper cast and hands this fragment to its
      // cancelAll.
      getProximitySensorEnabled injector = (getProximitySensorEnabled)((UnicodeEscaper)this).af_();
      int again = guardIndex;
      int xored = again ^ 0x39;
      int carry = -(-((again & 0x39) << 1));
      int total = (xored & carry) + (carry | xored);
      finalizeState = total % 128;
      injector.cancelAll((getBooleanResourceValue)this);
      if (total % 2 == 0)
        ((Object)null).hashCode();
      int last = guardIndex;
      int low = last & 0x31;
      int mixed = (last ^ 0x31) | low;
      int merged = (low ^ mixed) + ((mixed & low) << 1);
      finalizeState = merged % 128;
    }
    int counter = guardIndex;
    int common = counter & 0x69;
    // Equals counter + 105; the counters start at 0 and 1 and every sum here adds a positive
    // constant, so results stay nonnegative and the modulo keeps them in 0..127.
    int result = ((counter | 0x69) & ~common) + (common << 1);
    finalizeState = result % 128;
    if (result % 2 != 0)
      return;
    int quotient = 86 / 0;
  }
}
