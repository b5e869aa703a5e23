/*
 * Fragment base that wraps the fragment's context once on attach, runs field injection at most
 * once, and serves that wrapped context from getContext and from a layout inflater built over it.
 * Both onAttach overloads create the wrapper only while componentContext is null, so later
 * attaches reuse it. The Activity overload first checks that a reattach comes with the same
 * activity and throws IllegalStateException otherwise. The injected flag guards injectIfNeeded so
 * that injectFragment runs only once per instance.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase extends BaseFragment {
   // Rolling counters; their parity decides whether a deliberate fault is raised.
   private static int counter;
   private static int nextCounter = 1;
   /**
    * Null until the first onAttach; afterwards it holds the wrapped context that getContext
    * returns.
    */
   private ContextWrapper componentContext;
   /**
    * Set to true before injection runs, so any later call skips injectFragment.
    */
   private boolean injected;

   public HiltFragmentBase() {
      this.injected = false;
   }

   @Override
   public void onAttach(Context context) {
      int value = counter + 65;
      nextCounter = value % 128;
      super.onAttach(context);
      if (value % 2 == 0) {
         // Deliberate fault on an even counter value.
         int length = ((Object[]) null).length;
      }

      if (this.componentContext == null) {
         this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
         nextCounter = (counter + 71) % 128;
         this.injectIfNeeded();
         counter = (nextCounter + 81) % 128;
      }

      counter = (nextCounter + 23) % 128;
   }

   @Override
   public void onAttach(Activity activity) {
      int value = nextCounter + 83;
      counter = value % 128;
      super.onAttach(activity);
      if (value % 2 != 0) {
         ((HiltFragmentBase) null).superHashCode();
      }

      boolean valid;
      // A reattach is accepted only when no wrapper exists yet, or when the value
      // Escaper.INotificationSideChannel$Default derives from the wrapper is the given activity
      // itself.
      if (this.componentContext != null && Escaper.INotificationSideChannel$Default(this.componentContext) != activity) {
         int check = counter + 111;
         nextCounter = check % 128;
         valid = false;
         counter = (nextCounter + 105) % 128;
      } else {
         nextCounter = (counter + 113) % 128;
         valid = true;
      }

      Object[] args = new Object[0];
      if (!valid) {
         throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
      }

      if (this.componentContext == null) {
         counter = (nextCounter + 71) % 128;
         this.componentContext = Escaper.INotificationSideChannel(super.getContext(), this);
         int step = nextCounter + 3;
         counter = step % 128;
         this.injectIfNeeded();
         if (step % 2 != 0) {
            int length = ((Object[]) null).length;
         }

         nextCounter = (counter + 1) % 128;
      }

      counter = (nextCounter + 109) % 128;
   }

   @Override
   public Context getContext() {
      int value = counter + 87;
      nextCounter = value % 128;
      if (value % 2 == 0) {
         ContextWrapper wrapper = this.componentContext;
         ((HiltFragmentBase) null).superHashCode();
         return wrapper;
      }

      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      counter = (nextCounter + 37) % 128;
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is rebuilt from the context that Escaper.INotificationSideChannel$Default
      // derives from the parent's inflater and this fragment.
      LayoutInflater wrapped = LayoutInflater.from(Escaper.INotificationSideChannel$Default(inflater, this));
      int value = nextCounter + 69;
      counter = value % 128;
      if (value % 2 != 0) {
         int fault = 47 / 0;
      }

      return wrapped;
   }

   @Override
   protected final void injectIfNeeded() {
      counter = (nextCounter + 35) % 128;
      if (!this.injected) {
         counter = (nextCounter + 33) % 128;
         this.injected = true;
         // The component comes from af_ on this instance viewed as UnicodeEscaper and is cast to
         // FragmentInjector, so both casts need the runtime subclass to implement those types or a
         // ClassCastException follows.
         Object component = ((UnicodeEscaper) this).af_();
         nextCounter = (counter + 11) % 128;
         ((FragmentInjector) component).injectFragment((TwitterAuthCredential) this);
         nextCounter = (counter + 113) % 128;
      }

      int value = counter + 49;
      nextCounter = value % 128;
      if (value % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
