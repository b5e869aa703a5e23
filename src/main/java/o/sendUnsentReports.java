/*
 * Base fragment that, on first attach, builds a context wrapper, runs member injection once
 * through the generated component, and then returns that wrapper from getContext and uses it for
 * the layout inflater. The component holder, an Escaper built from this fragment, is created
 * lazily. The view-model factory comes from an entry point looked up on this fragment, which
 * receives the fragment, its arguments and the default factory.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class sendUnsentReports extends MultiFactorInfo implements UnicodeEscaper {
   private ContextWrapper contextWrapper;
   private volatile Escaper componentCache = null;
   private final Object componentLock = new Object();
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A fragment that already has a context must be attached to the same activity again
      if (this.contextWrapper != null && Escaper.INotificationSideChannel$Default(this.contextWrapper) != activity) {
         String message = String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
         throw new IllegalStateException(message);
      }

      this.inject();
   }

   private void inject() {
      // Only the first attach builds the wrapper, so later onAttach calls leave both it and the
      // injection unchanged.
      if (this.contextWrapper == null) {
         this.contextWrapper = Escaper.INotificationSideChannel(super.getContext(), this);
         // The injected flag stops inject() from running member injection a second time.
         if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((InjectedFragment) this);
         }
      }
   }

   @Override
   public Context getContext() {
      // Returns null until onAttach has run inject().
      return this.contextWrapper;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      ContextWrapper wrapper = Escaper.INotificationSideChannel$Default(inflater, this);
      // The inflater is rebuilt from the wrapper returned for this fragment, so views inflated
      // through it use that context.
      return LayoutInflater.from(wrapper);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   private Escaper componentManager() {
      // The outer check skips locking once cached, and the inner check stops two racing threads
      // from each creating a holder.
      if (this.componentCache == null) {
         synchronized (this.componentLock) {
            if (this.componentCache == null) {
               this.componentCache = new Escaper(this);
            }
         }
      }

      return this.componentCache;
   }

   @Override
   public getInvisibleActions.cancel getDefaultViewModelProviderFactory() {
      getInvisibleActions.cancel defaultFactory = super.getDefaultViewModelProviderFactory();
      UnmodifiableListIterator.cancelAll entryPoint = (UnmodifiableListIterator.cancelAll) MediaSessionCompat$QueueItem.notify(this, UnmodifiableListIterator.cancelAll.class);
      UnmodifiableListIterator.cancel factories = entryPoint.INotificationSideChannel();
      Bundle arguments = this.getArguments();
      return factories.cancel(this, arguments, defaultFactory);
   }
}
