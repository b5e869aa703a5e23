/*
 * Supplies App Check tokens to the database layer once the deferred App Check provider becomes
 * available. Until then getToken reports success with a null token. After whenAvailable fills the
 * atomic reference, tokens come from the provider's Task, and listener registrations wrap the
 * executor and listener in AndroidAppCheckTokenProvider$$ExternalSyntheticLambda5.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class AndroidAppCheckTokenProvider implements TokenProvider {
  final AtomicReference<InteropAppCheckTokenProvider> appCheckProvider;
  private final Deferred<InteropAppCheckTokenProvider> deferredAppCheckProvider;

  public AndroidAppCheckTokenProvider(Deferred<InteropAppCheckTokenProvider> deferred) {
    deferredAppCheckProvider = deferred;
    appCheckProvider = new AtomicReference<>();
    // getToken reads this reference on every call, so a provider that arrives later is used from
    // then on.
    deferred.whenAvailable((provider) -> appCheckProvider.set(provider.get()));
  }

  @Override
  public void getToken(boolean forceRefresh, GetTokenCompletionListener listener) {
    InteropAppCheckTokenProvider provider = this.appCheckProvider.get();
    if (provider != null) {
      Task<AppCheckTokenResult> tokenResult = provider.getToken(forceRefresh);
      tokenResult
          .addOnSuccessListener(
              (AppCheckTokenResult token) -> {
                listener.onSuccess(token.getToken());
              })
          .addOnFailureListener(
              (Exception ex) -> {
                // Only the exception's message reaches the listener, and getMessage may return
                // null.
                listener.onError(ex.getMessage());
              });
    } else {
      // With no provider yet, the request still completes, with a null token rather than an error.
      listener.onSuccess(null);
    }
  }

  @Override
  public void addTokenChangeListener(ExecutorService executor, TokenChangeListener listener) {
    // Registration waits for the provider, so a listener added early is attached once the provider
    // becomes available.
    this.deferredAppCheckProvider.whenAvailable(
        (provider) -> {
          (provider.get())
              .addAppCheckTokenListener(
                  new AndroidAppCheckTokenProvider$$ExternalSyntheticLambda5(executor, listener));
        });
  }

  // Hands the new token to the listener on the given executor.
  static void notifyTokenChange(
      ExecutorService executor, TokenChangeListener listener, AppCheckTokenResult result) {
    // The listener's callback runs on the executor rather than on the thread that delivers the
    // token.
    executor.execute(() -> listener.onTokenChange(result.getToken()));
  }

  @Override
  public void removeTokenChangeListener(TokenChangeListener listener) {}
}
