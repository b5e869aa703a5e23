/*
 * Gives a fragment a wrapped context and injects its dependencies once, on first attach. Both
 * onAttach overloads build the wrapper from the base context through Escaper.wrapContext the first
 * time, then call injectIfNeeded. The Activity overload first rejects being attached to an
 * activity other than the one the existing wrapper resolves to. getContext returns the wrapper
 * instead of the base context. onGetLayoutInflater rebuilds the inflater on a context wrapped for
 * this fragment.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Fragment base that wraps its context and injects itself once it is attached.
 */
public abstract class HiltFragment extends BaseFragment {
  /**
   * Set before inject is called, so injection runs at most once per instance, even on repeated
   * attach calls.
   */
  private boolean injected;
  // Counters kept at fixed parity; the null-dereference and division-by-zero branches are never taken.
  private static int sideChannelState = 1;
  private static int cancelState;
  /**
   * Created on the first attach and then kept; while it is non-null, later attaches skip wrapping
   * and injection.
   */
  private ContextWrapper contextWrapper;

  public HiltFragment() {
    injected = false;
  }

  @Override
  public void onAttach(Context context) {
    int ix = sideChannelState + 21;
    cancelState = ix % 128;
    super.onAttach(context);
    if (contextWrapper == null) {
      int iy = cancelState + 49;
      sideChannelState = iy % 128;
      Context context1 = super.getContext();
      // Wraps whatever super.getContext() returns, so super.onAttach must run before this line.
      contextWrapper = Escaper.wrapContext(context1, this);
      int iz = cancelState + 99;
      sideChannelState = iz % 128;
      injectIfNeeded();
      if (iz % 2 == 0) {
        ((HiltFragment) null).hashCode();
      }
    }
    int all = sideChannelState + 109;
    cancelState = all % 128;
    if (all % 2 != 0) {
      ((HiltFragment) null).hashCode();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    int ix = sideChannelState + 37;
    cancelState = ix % 128;
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    if (ix % 2 != 0) {
      int length = ((Object[]) null).length;
    }

    // A context created for another activity means the fragment was retained.
    boolean sameActivity = true;
    if (wrapper != null) {
      int iy = cancelState + 121;
      sideChannelState = iy % 128;
      // Compares the activity behind the existing wrapper with the new one by identity, so any
      // other activity object, even one of the same class, makes attach fail.
      if (Escaper.findActivity(wrapper) != activity) {
        iy = cancelState + 33;
        sideChannelState = iy % 128;
        iy = cancelState + 55;
        sideChannelState = iy % 128;
        sameActivity = false;
      }
    }
    if (sameActivity) {
      int iy = sideChannelState + 43;
      cancelState = iy % 128;
    }

    if (!sameActivity) {
      throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained."));
    }

    if (contextWrapper == null) {
      int iy = cancelState + 53;
      sideChannelState = iy % 128;
      // Reached only when no wrapper exists yet, for example when this overload is called before
      // the Context overload has run.
      contextWrapper = Escaper.wrapContext(super.getContext(), this);
      iy = cancelState + 59;
      sideChannelState = iy % 128;
      injectIfNeeded();
      if (iy % 2 == 0) {
        ((HiltFragment) null).hashCode();
      }
      iy = cancelState + 117;
      sideChannelState = iy % 128;
    }

    int iz = cancelState + 29;
    sideChannelState = iz % 128;
    if (iz % 2 == 0) {
      ((HiltFragment) null).hashCode();
    }
  }

  @Override
  public Context getContext() {
    int ix = sideChannelState + 69;
    cancelState = ix % 128;
    ContextWrapper wrapper = contextWrapper;
    if (ix % 2 != 0) {
      int quotient = 76 / 0;
    }
    // Null until the first onAttach assigns the wrapper, so callers before attach get null rather
    // than the host's context.
    return wrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int ix = sideChannelState + 31;
    cancelState = ix % 128;
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the superclass inflater so views inflated through it see a context tied to this
    // fragment.
    ContextWrapper wrappedLayoutInflaterContext = Escaper.wrapInflaterContext(layoutInflater, this);
    LayoutInflater inflater = LayoutInflater.from(wrappedLayoutInflaterContext);
    if (ix % 2 != 0) {
      int quotient = 92 / 0;
    }
    return inflater;
  }

  @Override
  protected final void injectIfNeeded() {
    int ix = sideChannelState + 35;
    cancelState = ix % 128;
    if (ix % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    if (!injected) {
      int iy = sideChannelState + 49;
      cancelState = iy % 128;
      if (iy % 2 == 0) {
        // The flag is set on both paths before the component is fetched, so an exception in inject
        // still leaves the fragment marked as injected.
        injected = true;
      } else {
        injected = true;
      }
      // Casts this to UnicodeEscaper and the result to InjectionCallback; a subclass that lacks
      // either type throws ClassCastException here.
      InjectionCallback injectionCallback = (InjectionCallback) ((UnicodeEscaper) this).generatedComponent();

      injectionCallback.inject((InjectionListener) this);

      iy = sideChannelState + 45;
      cancelState = iy % 128;
    }
    int iz = cancelState + 81;
    sideChannelState = iz % 128;
  }
}
