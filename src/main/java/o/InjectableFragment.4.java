/*
 * Fragment base that wraps its host context once, injects itself through a generated component,
 * and serves that wrapper from getContext and a layout inflater built on it. Both onAttach
 * overloads create the wrapper only when none exists and then call injectIfNeeded. The Activity
 * overload first refuses a reattach to a different activity. The two static counters are shared by
 * every instance and rewritten modulo 128 on each call.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment {
   // Counters stepped on every call; their parity chooses between paths, some of which dereference null on purpose.
   private static int sStateSeed = 1;
   private static int sStateIndex;
   /**
    * Set to true before the component is fetched, so injection runs at most once per instance; if
    * generatedComponent or inject throws, the flag stays true.
    */
   private boolean injected;
   /**
    * Null until the first onAttach; getContext returns this field, so before attach it yields null
    * instead of the base context.
    */
   private ContextWrapper componentContext;

   public InjectableFragment() {
      try {
         this.injected = false;
      } catch (IndexOutOfBoundsException e) {
         throw e;
      }
   }

   @Override
   public void onAttach(Context context) {
      int seed = sStateSeed + 80;
      // (seed & ~0) is seed and (seed | 0xffffffff) is -1, so step is seed - 1; from the initial
      // seed of 1 it is 80, which is even, so the first branch runs.
      int step = (seed & ~0) + (seed | 0xffffffff);
      sStateIndex = step % 128;
      boolean attached;
      if (step % 2 == 0) {
         super.onAttach(context);
         attached = this.componentContext != null;
      } else {
         super.onAttach(context);
         ContextWrapper current = this.componentContext;
         ((InjectableFragment) null).superHashCode();
         attached = current != null;
      }

      // Only the first attach builds the wrapper and injects; later attaches keep the existing
      // wrapper.
      if (!attached) {
         int index = sStateIndex;
         // The expression reduces to index + 7, so sStateSeed becomes (sStateIndex + 7) % 128.
         int next = ((index ^ 7 | index & 7) << 1) - ~-(~index & 7 | index & ~7) - 1;
         sStateSeed = next % 128;
         // super.getContext() is used because this class's getContext returns the still-null
         // componentContext.
         this.componentContext = FragmentContexts.createContextWrapper(super.getContext(), this);
         this.injectIfNeeded();
         index = sStateIndex;
         int shared = index & 0x13;
         next = ((index | 0x13) & ~shared) - ~(shared << 1) - 1;
         sStateSeed = next % 128;
      }

      int seedNow = sStateSeed;
      int sum = ((seedNow | 0x48) << 1) - (seedNow ^ 0x48);
      sStateIndex = (~sum + ((sum & ~0) << 1)) % 128;
   }

   @Override
   public void onAttach(Activity activity) {
      int step = sStateSeed + 72 - 1;
      sStateIndex = step % 128;
      super.onAttach(activity);
      ContextWrapper current = this.componentContext;
      boolean valid = true;
      // With no wrapper yet there is nothing to compare, so the first attach passes.
      if (current != null) {
         int index = sStateIndex;
         int sum = (index & 0x3a) + (index | 0x3a);
         int next = ~sum + ((sum & ~0) << 1);
         sStateSeed = next % 128;
         if (next % 2 != 0) {
            // The wrapper's activity must be the very same Activity instance, by reference.
            valid = FragmentContexts.findActivity(current) == activity;
         } else {
            Context attachedActivity = FragmentContexts.findActivity(current);
            int trap = 77 / 0;
            valid = attachedActivity == activity;
         }
      }

      if (valid) {
         int seedNow = sStateSeed;
         sStateIndex = (((seedNow | 0x53) << 1) - (seedNow ^ 0x53)) % 128;
      } else {
         int seedNow = sStateSeed;
         int shared = seedNow & 0x21;
         int combined = -(-(seedNow ^ 0x21 | shared));
         sStateIndex = (((shared | combined) << 1) - (combined ^ shared)) % 128;
         // Thrown before componentContext or injected change, so the earlier wrapper stays in
         // place.
         throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
      }

      // Injection runs only after the wrapper exists.
      if (this.componentContext == null) {
         int index = sStateIndex;
         int shared = index & 0x55;
         int differing = (index | 0x55) & ~shared;
         int carry = -(-(shared << 1));
         int next = (differing & carry) + (differing | carry);
         sStateSeed = next % 128;
         if (next % 2 != 0) {
            this.componentContext = FragmentContexts.createContextWrapper(super.getContext(), this);
            this.injectIfNeeded();
         } else {
            this.componentContext = FragmentContexts.createContextWrapper(super.getContext(), this);
            this.injectIfNeeded();
            ((InjectableFragment) null).superHashCode();
         }

         // ((stepped | -1) << 1) is -2 and -2 - ~stepped is stepped - 1, so sStateSeed becomes
         // (sStateIndex + 121) % 128.
         int stepped = sStateIndex + 123 - 1;
         sStateSeed = (((stepped | 0xffffffff) << 1) - ~stepped) % 128;
      }

      step = sStateIndex + 74 - 1;
      sStateSeed = step % 128;
   }

   @Override
   public Context getContext() {
      int step = sStateSeed + 116 - 1;
      sStateIndex = step % 128;
      ContextWrapper current;
      if (step % 2 == 0) {
         current = this.componentContext;
      } else {
         current = this.componentContext;
         ((InjectableFragment) null).superHashCode();
      }

      int index = sStateIndex;
      int shared = index & 0x41;
      int next = shared - ~(index ^ 0x41 | shared) - 1;
      sStateSeed = next % 128;
      return current;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      int index = sStateIndex;
      int shared = index & 1;
      int differing = (index | 1) & ~shared;
      int carry = -(-(shared << 1));
      int step = (differing ^ carry) + ((differing & carry) << 1);
      sStateSeed = step % 128;
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The parent's inflater is wrapped in a context tied to this fragment, and
      // LayoutInflater.from returns the inflater obtained from that wrapper.
      ContextWrapper wrapper = FragmentContexts.createInflaterContextWrapper(inflater, this);
      LayoutInflater wrappedInflater = LayoutInflater.from(wrapper);
      int seedNow = sStateSeed;
      step = (seedNow ^ 5) + ((seedNow & 5) << 1);
      sStateIndex = step % 128;
      return wrappedInflater;
   }

   @Override
   protected final void injectIfNeeded() {
      int step = sStateSeed + 36 - 1;
      sStateIndex = step % 128;
      // The subclass must implement ComponentHolder and its component must implement
      // FragmentInjector, otherwise these casts throw ClassCastException.
      if (!this.injected) {
         int index = sStateIndex;
         int differing = index & ~0x6f | ~index & 0x6f;
         int carry = (index & 0x6f) << 1;
         int next = (differing ^ carry) + ((carry & differing) << 1);
         sStateSeed = next % 128;
         Object component;
         if (next % 2 == 0) {
            this.injected = true;
            component = ((ComponentHolder) this).generatedComponent();
         } else {
            this.injected = true;
            component = ((ComponentHolder) this).generatedComponent();
         }

         int seedNow = sStateSeed;
         int stepped = seedNow + 107 - 1;
         sStateIndex = (((stepped | 0xffffffff) << 1) - ~stepped) % 128;
         ((FragmentInjector) component).inject((InjectionTarget) this);
         index = sStateIndex;
         sStateSeed = ((index ^ 0x38) + ((index & 0x38) << 1) - 1) % 128;
      }

      int seedNow = sStateSeed;
      int shared = seedNow & 0x7b;
      int combined = seedNow ^ 0x7b | shared;
      int next = (shared ^ combined) + ((combined & shared) << 1);
      sStateIndex = next % 128;
      if (next % 2 != 0) {
         ((InjectableFragment) null).superHashCode();
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
