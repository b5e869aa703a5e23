/*
 * Receives the outcome of an enqueued Call, either a response or a failure.
 */
package o;

public interface Callback<T> {
    void onFailure(Throwable throwable);

    void onResponse(Call<T> call, Response<T> response);
}
