/*
 * Adapts Call objects to CompletableFuture return types. get inspects the declared type:
 * CompletableFuture<Response<Foo>> yields a ResponseCallAdapter that completes with the whole
 * response, and CompletableFuture<Foo> yields a BodyCallAdapter that completes with the body only
 * on a 2xx status. Both adapters enqueue the call at once and return a CallCancelFuture, so
 * cancelling the future with interruption also cancels the network call. The adapters keep no
 * state beyond the response type, so one shared factory serves every request.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Shared instance, which works because the factory keeps no fields.
     */
    static final CallAdapter.Factory INSTANCE = new CompletableFutureCallAdapterFactory();

    static final class BodyCallAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
        private final Type responseType;

        BodyCallAdapter(Type type) {
            this.responseType = type;
        }

        public final Type responseType() {
            return this.responseType;
        }

        public final CompletableFuture<R> adapt(Call<R> call) {
            // The future is created before enqueueing so that the callback completes the same
            // object that is returned, whichever thread the callback arrives on.
            CallCancelFuture callCancelFuture = new CallCancelFuture(call);
            call.enqueue(new BodyCallback(callCancelFuture));
            return callCancelFuture;
        }

        final class BodyCallback implements Callback<R> {
            private final CompletableFuture<R> future;

            public BodyCallback(CompletableFuture<R> completableFuture) {
                this.future = completableFuture;
            }

            public final void onResponse(Call<R> call, Response<R> response) {
                int code = response.rawResponse.code;
                // Only 2xx responses complete with the body.
                if (200 <= code && 299 >= code) {
                    this.future.complete(response.body);
                } else {
                    // For example, a 404 completes exceptionally with an HttpException wrapping
                    // the response, while a 204 completes normally with whatever body the response
                    // holds.
                    this.future.completeExceptionally(new HttpException(response));
                }
            }

            public final void onFailure(Throwable throwable) {
                // Transport or conversion errors reach the caller as the future's exceptional
                // completion.
                this.future.completeExceptionally(throwable);
            }
        }
    }

    static final class CallCancelFuture<T> extends CompletableFuture<T> {
        private final Call<?> call;

        CallCancelFuture(Call<?> call) {
            this.call = call;
        }

        /**
         * With z false, only the future is cancelled and the request keeps running. With z true,
         * the call is cancelled first, and a later onFailure then has no effect because a
         * cancelled future ignores further completion.
         */
        public final boolean cancel(boolean z) {
            if (z) {
                this.call.cancel();
            }
            return super.cancel(z);
        }
    }

    static final class ResponseCallAdapter<R> implements CallAdapter<R, CompletableFuture<Response<R>>> {
        private final Type responseType;

        ResponseCallAdapter(Type type) {
            this.responseType = type;
        }

        public final Type responseType() {
            return this.responseType;
        }

        public final CompletableFuture<Response<R>> adapt(Call<R> call) {
            CallCancelFuture callCancelFuture = new CallCancelFuture(call);
            call.enqueue(new ResponseCallback(callCancelFuture));
            return callCancelFuture;
        }

        final class ResponseCallback implements Callback<R> {
            private final CompletableFuture<Response<R>> future;

            public ResponseCallback(CompletableFuture<Response<R>> completableFuture) {
                this.future = completableFuture;
            }

            public final void onResponse(Call<R> call, Response<R> response) {
                // No status check happens here, so non-2xx responses still complete normally and
                // the caller must inspect the code.
                this.future.complete(response);
            }

            public final void onFailure(Throwable throwable) {
                this.future.completeExceptionally(throwable);
            }
        }
    }

    /**
     * Returns null for any other raw type so that a different factory can handle it. For example,
     * CompletableFuture<User> gives a BodyCallAdapter for User, CompletableFuture<Response<User>>
     * gives a ResponseCallAdapter for User, and a raw CompletableFuture or raw Response throws.
     */
    public final CallAdapter<?, ?> get(Type type, Annotation[] annotations) {
        if (TypeUtils.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // Parameter 0 is taken as an upper bound, which is what lets both Foo and ? extends
            // Foo be accepted.
            Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            if (TypeUtils.getRawType(innerType) != Response.class) {
                return new BodyCallAdapter(innerType);
            }
            if (innerType instanceof ParameterizedType) {
                return new ResponseCallAdapter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) innerType));
            }
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
    }
}
