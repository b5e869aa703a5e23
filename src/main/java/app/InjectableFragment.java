/*
 * Gives a fragment a wrapped context and injects its dependencies once when it attaches, using a
 * ComponentManager that is created lazily. Both onAttach overloads reach injectIfNecessary, which
 * builds the context wrapper and then casts the generated component to FragmentInjector to inject
 * this fragment. getContext returns that wrapper, and onGetLayoutInflater rebuilds the inflater
 * over a context from ComponentManager. getDefaultViewModelProviderFactory asks an entry point on
 * the component for a factory that wraps the superclass default. The wrapper, the injected flag
 * and the cached manager are instance state shared across these calls.
 */
package app;

import o.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment
    implements GeneratedComponentHolder {
  // Rolling parity counters; on some parities the methods below deliberately fault.
  private static int counterA = 1;
  private static int counterB = 0;
  /**
   * Created on the first attach and kept afterwards. onAttach(Activity) compares its activity with
   * each later one and rejects a different activity.
   */
  private ContextWrapper contextWrapper;
  /**
   * Kept apart from the wrapper check so that injection happens at most once per instance.
   */
  private boolean injected;
  /**
   * Lock for the double-checked creation in componentManager(); it is final so every thread
   * synchronizes on the same object.
   */
  private final Object componentLock = new Object();
  /**
   * Volatile so that a thread passing the unsynchronized null check sees a fully constructed
   * manager.
   */
  private volatile ComponentManager componentManager;

  public InjectableFragment() {
    injected = false;
  }

  @Override
  public void onAttach(Context context) {
    int counter = counterB;
    int both = counter & 109;
    int either = (counter | 109) & ~both;
    int carry = both << 1;
    int sum = (either ^ carry) + ((either & carry) << 1);
    counterA = sum % 128;
    super.onAttach(context);
    injectIfNecessary();
    counter = counterB;
    both = counter & 53;
    either = counter ^ 53 | both;
    sum = (both & either) + (either | both);
    counterA = sum % 128;
    if (sum % 2 != 0) {
      return;
    }
    int length = ((Object[]) null).length;
  }

  @Override
  public void onAttach(Activity activity) {
    int counter = counterB;
    int diff = counter & ~53 | ~counter & 53;
    int carry = (counter & 53) << 1;
    int sum = (diff ^ carry) + ((carry & diff) << 1);
    counterA = sum % 128;
    // The superclass attach runs before the wrapper's activity is compared with the new one.
    super.onAttach(activity);
    // Stays true when no wrapper exists yet, so a first attach always passes and only a later
    // attach can be rejected.
    boolean sameActivity = true;
    ContextWrapper wrapper = contextWrapper;
    if (wrapper != null) {
      sum = counterA + 57;
      counterB = sum % 128;
      // Identity comparison: an equal but distinct activity object still counts as a different
      // context.
      if (ComponentManager.getActivity(wrapper) != activity) {
        counter = counterB;
        sum = ((counter | 116) << 1) - (counter ^ 116);
        sum = (sum & ~0) + (sum | 0xffffffff);
        counterA = sum % 128;
        counter = counterA;
        int both = counter & 55;
        sum = both + (counter ^ 55 | both);
        counterB = sum % 128;
        sameActivity = false;
      }
    }
    if (sameActivity) {
      sum = counterB + 60 - 1;
      counterA = sum % 128;
    } else {
      throw new IllegalStateException(String.format("onAttach called multiple times with different Context!"
          + " Hilt Fragments should not be retained.", new Object[0]));
    }
    // Reached only when the activity matches or no wrapper existed; with a wrapper already
    // present, the helper skips both the wrapping and the injection.
    injectIfNecessary();
    sum = counterA + 12 - 1;
    counterB = sum % 128;
  }

  private void injectIfNecessary() {
    int counter = counterA;
    int sum = (counter ^ 80) + ((counter & 80) << 1) - 1;
    counterB = sum % 128;
    boolean needsWrapper;
    if (sum % 2 == 0) {
      needsWrapper = contextWrapper == null;
    } else {
      ContextWrapper wrapper = contextWrapper;
      int trap = 80 / 0;
      needsWrapper = wrapper == null;
    }
    if (needsWrapper) {
      // Wraps super.getContext(), the host context, because this class's getContext override
      // returns the wrapper, which is still null at this point.
      contextWrapper =
          ComponentManager.createContextWrapper(super.getContext(), this);
      counter = counterB;
      int both = counter & 115;
      sum = both + (counter ^ 115 | both);
      counterA = sum % 128;
      if (!injected) {
        counter = counterA;
        sum = (counter & ~53 | ~counter & 53) + ((counter & 53) << 1);
        counterB = sum % 128;
        // The flag is set before inject runs, so a nested call during injection cannot inject a
        // second time.
        injected = true;
        ((FragmentInjector) generatedComponent()).inject((InjectedFragment) this);
        sum = counterB + 120 - 1;
        counterA = sum % 128;
      }
    }
    counter = counterA;
    int both = counter & 85;
    int either = counter ^ 85 | both;
    sum = (both ^ either) + ((either & both) << 1);
    counterB = sum % 128;
    if (sum % 2 == 0) {
      return;
    }
    int length = ((Object[]) null).length;
  }

  @Override
  public Context getContext() {
    int counter = counterA;
    int sum = (counter & 95) + (counter | 95);
    counterB = sum % 128;
    ContextWrapper wrapper = contextWrapper;
    sum = counterA + 8 - 1;
    counterB = sum % 128;
    return wrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int counter = counterA;
    int both = counter & 85;
    int sum = ((counter | 85) & ~both) - ~(both << 1) - 1;
    counterB = sum % 128;
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater from the superclass is rebound to a context built for this fragment, and
    // LayoutInflater.from then gives an inflater over that context.
    ContextWrapper wrapper = ComponentManager.createInflaterContext(inflater, this);
    LayoutInflater wrappedInflater = LayoutInflater.from(wrapper);
    counter = counterA;
    sum = (counter ^ 63) + ((counter & 63) << 1);
    counterB = sum % 128;
    if (sum % 2 == 0) {
      return wrappedInflater;
    }
    ((InjectableFragment) null).superHashCode();
    return wrappedInflater;
  }

  @Override
  public final Object generatedComponent() {
    int counter = counterA;
    int both = counter & 21;
    int doubled = (counter ^ 21 | both) << 1;
    int negated = -((counter | 21) & ~both);
    int sum = ((doubled | negated) << 1) - (negated ^ doubled);
    counterB = sum % 128;
    Object component;
    if (sum % 2 != 0) {
      component = componentManager().generatedComponent();
      int trap = 33 / 0;
    } else {
      component = componentManager().generatedComponent();
    }
    counter = counterA;
    both = counter & 87;
    int either = counter ^ 87 | both;
    sum = (both & either) + (either | both);
    counterB = sum % 128;
    return component;
  }

  private ComponentManager componentManager() {
    // Double-checked locking: the first read avoids the lock once the manager exists, and the
    // second read inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelHolder.Factory getDefaultViewModelProviderFactory() {
    int counter = counterB;
    int sum = (counter ^ 42) + ((counter & 42) << 1);
    sum = (sum & ~0) + (sum | 0xffffffff);
    counterA = sum % 128;
    ViewModelHolder.Factory defaultFactory;
    Object entryPointObject;
    if (sum % 2 == 0) {
      // The superclass default factory is fetched first so it can be handed to the provider as the
      // fallback.
      defaultFactory = super.getDefaultViewModelProviderFactory();
      entryPointObject = EntryPointLookup.get(this, ViewModelFactories.ViewModelEntryPoint.class);
      int trap = 59 / 0;
    } else {
      defaultFactory = super.getDefaultViewModelProviderFactory();
      entryPointObject = EntryPointLookup.get(this, ViewModelFactories.ViewModelEntryPoint.class);
    }
    ViewModelFactories.ViewModelEntryPoint entryPoint =
        (ViewModelFactories.ViewModelEntryPoint) entryPointObject;
    // The entry point is looked up on this fragment's component, and its provider builds the
    // factory from the fragment, its arguments and the default factory.
    ViewModelFactories.FactoryProvider provider = entryPoint.factoryProvider();
    counter = counterB;
    sum = (counter ^ 43) + ((counter & 43) << 1);
    counterA = sum % 128;
    ViewModelHolder.Factory factory;
    if (sum % 2 == 0) {
      factory = provider.create(this, getArguments(), defaultFactory);
      ((InjectableFragment) null).superHashCode();
    } else {
      Bundle arguments = getArguments();
      factory = provider.create(this, arguments, defaultFactory);
    }
    return factory;
  }

  private int superHashCode() {
    // Returns the identity-based hash from the superclass, bypassing any override in subclasses.
    return super.hashCode();
  }
}
