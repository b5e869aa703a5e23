/*
 * Fragment base class that swaps the host context for a wrapper from Escaper.createContextWrapper
 * and runs dependency injection once. Both onAttach overloads call the superclass first. They
 * create the wrapper and call inject() only while componentContext is null, so a later attach
 * reuses the stored wrapper. The Activity overload also refuses a re-attach whose wrapper resolves
 * to a different activity. getContext and onGetLayoutInflater then hand that wrapper to callers
 * and to view inflation. The static flowSeed and flowState are shared by every instance without
 * synchronization, and are rewritten on each call to pick between branches.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class deferred extends getEnrollmentTimestamp {
   // Counters that drive the opaque branch conditions below.
   private static int flowSeed = 1;
   private static int flowState = 0;
   /**
    * Wrapper returned by getContext. It is null until the first attach and never cleared here, so
    * every later attach finds it set.
    */
   private ContextWrapper componentContext;
   /**
    * Guards inject() so the component's injectFragment runs at most once per instance, even though
    * both onAttach overloads may call it.
    */
   private boolean injected;

   public deferred() {
      try {
         this.injected = false;
      } catch (RuntimeException e) {
         throw e;
      }
   }

   @Override
   public void onAttach(Context context) {
      // Both branches call super.onAttach before the wrapper is built, because the wrapper is
      // derived from the context the superclass now holds.
      int step = flowSeed + 33 - 1 - 1;
      flowState = step % 128;
      attach: {
         if (step % 2 != 0) {
            super.onAttach(context);
            ContextWrapper wrapper = this.componentContext;
            int marker;
            try {
               int quotient = 96 / 0;
               marker = wrapper == null ? 70 : 12;
            } catch (Throwable t) {
               throw t;
            }
            if (marker != 70) {
               break attach;
            }
         } else {
            super.onAttach(context);
            // A non-null wrapper means an earlier attach already created it and injected, so the
            // creation block is skipped.
            if (this.componentContext != null) {
               break attach;
            }
         }

         // super.getContext() is needed here: this class's getContext returns componentContext,
         // which is still null at this point.
         Context baseContext = super.getContext();
         this.componentContext = Escaper.createContextWrapper(baseContext, this);
         // inject() runs only after the wrapper is stored, so injected code that calls getContext
         // sees the wrapper rather than null.
         this.inject();
         int state = flowState;
         int doubled = (state ^ 0x1b | state & 0x1b) << 1;
         int negated = -(~state & 0x1b | state & ~0x1b);
         int next = (doubled & negated) + (negated | doubled);
         flowSeed = next % 128;
      }

      int seed = flowSeed;
      int tailStep = (seed & 0x40) + (seed | 0x40) - 1;
      flowState = tailStep % 128;
      if (tailStep % 2 != 0) {
         try {
            int length = ((Object[]) null).length;
         } catch (Throwable t) {
            throw t;
         }
      }
   }

   @Override
   public void onAttach(Activity activity) {
      int seed = flowSeed;
      int common = seed & 0x57;
      int merged = seed ^ 0x57 | common;
      int next = ((common | merged) << 1) - (merged ^ common);
      flowState = next % 128;
      boolean evenStep = next % 2 == 0;

      boolean consistent;
      verify: {
         check: {
            ContextWrapper wrapper;
            if (!evenStep) {
               super.onAttach(activity);
               wrapper = this.componentContext;
               try {
                  int length = ((Object[]) null).length;
               } catch (Throwable t) {
                  throw t;
               }
               if (wrapper == null) {
                  break check;
               }
            } else {
               super.onAttach(activity);
               wrapper = this.componentContext;
               if (wrapper == null) {
                  break check;
               }
            }

            // Escaper.findActivity resolves the activity behind the stored wrapper. A different
            // activity than the one now attaching makes the attach inconsistent, which leads to
            // the IllegalStateException below.
            if (Escaper.findActivity(wrapper) != activity) {
               int mismatchState = flowState;
               int mismatchStep = ((mismatchState | 0x1a) << 1) - (mismatchState ^ 0x1a) - 1;
               flowSeed = mismatchStep % 128;
               int mismatchSeed = flowSeed;
               int mismatchNext = (mismatchSeed & 9) - ~(mismatchSeed | 9) - 1;
               flowState = mismatchNext % 128;
               consistent = false;
               break verify;
            }
         }

         // Reached when no wrapper exists yet or its activity matches, so the attach counts as
         // consistent.
         int matchStep = flowState + 35 - 1 - 1;
         flowSeed = matchStep % 128;
         consistent = true;
      }

      Object[] formatArgs = new Object[0];
      // The message has no format specifiers, so formatting with the empty argument array leaves
      // it unchanged.
      if (!consistent) {
         throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", formatArgs));
      }

      // Only the first attach creates the wrapper and injects. For a later attach, the check above
      // has already confirmed it is the same activity, so nothing is rebuilt.
      if (this.componentContext == null) {
         int attachState = flowState;
         int xored = attachState & ~0x69 | ~attachState & 0x69;
         int carry = -(-((attachState & 0x69) << 1));
         int attachStep = (xored ^ carry) + ((carry & xored) << 1);
         flowSeed = attachStep % 128;
         if (attachStep % 2 != 0) {
            // Both branches build the wrapper from super.getContext() for the same reason as in
            // the Context overload: the overridden getContext would return null.
            this.componentContext = Escaper.createContextWrapper(super.getContext(), this);
            this.inject();
         } else {
            this.componentContext = Escaper.createContextWrapper(super.getContext(), this);
            this.inject();
            try {
               int length = ((Object[]) null).length;
            } catch (Throwable t) {
               throw t;
            }
         }
      }

      int tailState = flowState;
      int tailCommon = tailState & 0x17;
      int tailStep = ((tailState | 0x17) & ~tailCommon) + (tailCommon << 1);
      flowSeed = tailStep % 128;
      if (tailStep % 2 == 0) {
         ((deferred) null).superHashCode();
      }
   }

   @Override
   public Context getContext() {
      int seed = flowSeed;
      int step = (seed & ~9 | ~seed & 9) + ((seed & 9) << 1);
      flowState = step % 128;
      ContextWrapper wrapper;
      // Both branches read the same field, so the result is the wrapper, or null before the first
      // attach.
      if (step % 2 == 0) {
         wrapper = this.componentContext;
      } else {
         wrapper = this.componentContext;
         ((deferred) null).superHashCode();
      }

      int current = flowSeed;
      int xored = current & ~0xb | ~current & 0xb;
      int carry = -(-((current & 0xb) << 1));
      int next = (xored ^ carry) + ((carry & xored) << 1);
      flowState = next % 128;
      if (next % 2 == 0) {
         return wrapper;
      }

      int quotient = 3 / 0;
      return wrapper;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      int step = flowSeed + 93 - 1 - 0 - 1;
      flowState = step % 128;
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The superclass inflater is paired with this fragment in a context wrapper.
      // LayoutInflater.from then asks that wrapper for its inflater service, so views inflated for
      // this fragment go through the wrapper.
      ContextWrapper wrapper = Escaper.createInflaterContextWrapper(inflater, this);
      LayoutInflater wrappedInflater = LayoutInflater.from(wrapper);
      int seed = flowSeed;
      int sum = seed + 89 - 1;
      int next = (sum & ~0) + (sum | 0xffffffff);
      flowState = next % 128;
      if (next % 2 != 0) {
         ((deferred) null).superHashCode();
      }
      return wrappedInflater;
   }

   @Override
   protected final void inject() {
      int seed = flowSeed;
      int step = (seed & ~0xd | ~seed & 0xd) - ~((seed & 0xd) << 1) - 1;
      flowState = step % 128;
      // After the first call the flag is true, so repeated calls from either onAttach overload
      // skip injection.
      if (!this.injected) {
         int state = flowState;
         int next = (state ^ 0x55) + ((state & 0x55) << 1);
         flowSeed = next % 128;
         // The flag is set before the component is fetched, so it is already true even if
         // generatedComponent or injectFragment throws, and injection is not retried.
         this.injected = true;
         // These casts require this object to also be a UnicodeEscaper and an
         // OAuthProvider$Builder, and the component to be a setIdTokenWithRawNonce. Otherwise a
         // ClassCastException is thrown after the flag is already set.
         Object component = ((UnicodeEscaper) this).generatedComponent();
         int current = flowSeed;
         int either = current | 0x75;
         int doubled = either << 1;
         int negated = -(~(current & 0x75) & either);
         int mixed = (doubled & negated) + (negated | doubled);
         flowState = mixed % 128;
         setIdTokenWithRawNonce injector = (setIdTokenWithRawNonce) component;
         OAuthProvider$Builder fragment = (OAuthProvider$Builder) this;
         injector.injectFragment(fragment);
         int after = flowSeed;
         int result = (after ^ 0x5b) + ((after & 0x5b) << 1);
         flowState = result % 128;
      }

      int tail = flowState + 113;
      flowSeed = tail % 128;
      if (tail % 2 == 0) {
         int quotient = 38 / 0;
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
