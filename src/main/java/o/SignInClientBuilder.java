/*
 * Factory that Api uses to create the client. buildClient ignores the NoOptions argument and
 * passes the context, looper, settings and both connection listeners into a new SignInClient.
 */
package o;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

/**
 * Builds SignInClient instances
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
    return new SignInClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }
}
