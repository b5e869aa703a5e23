/*
 * Callable that records in a shared static flag whether Google Play services is usable, turns the
 * provider's client options on, and returns a ClientResult wrapping a new ApiClient built from the
 * context, a fixed Api and settings that map errors through FirebaseExceptionMapper.
 */
package o;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi.Settings;
import com.google.firebase.FirebaseExceptionMapper;

import java.util.concurrent.Callable;

final class ApiClientCallable implements Callable {
    private final ClientProvider clientProvider;
    private final Context context;

    public ApiClientCallable(ClientProvider clientProvider, Context context) {
        this.clientProvider = clientProvider;
        this.context = context;
    }

    @Override
    public final Object call() {
        // The second argument is the minimum Play services version that the availability check
        // requires.
        int availability =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context, 12451000);
        // An installed but outdated version still counts as available; every other result sets the
        // flag false.
        PlayServicesState.isAvailable = availability == ConnectionResult.SUCCESS
                || availability == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        Context context = this.context;
        ClientOptions options = clientProvider.getOptions();
        options.enabled = true;
        final com.google.android.gms.common.api.Api api = ApiHolder.API;
        Settings build =
                new Settings.Builder().setMapper(new FirebaseExceptionMapper()).build();
        return new ClientResult(new ApiClient(context, api, options, build));
    }
}
