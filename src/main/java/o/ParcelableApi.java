/*
 * API handle keyed by ClientOptions with one send operation that takes a ParcelItems request and
 * returns a result-less Task.
 */
package o;

public interface ParcelableApi extends com.google.android.gms.common.api.HasApiKey<ClientOptions> {
	com.google.android.gms.tasks.Task<Void> send(ParcelItems request);
}
