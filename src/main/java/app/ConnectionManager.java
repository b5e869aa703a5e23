package app;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.Api.AnyClientKey;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.zae;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Lifecycle calls and client callbacks are forwarded to whichever ConnectionState object is
 * current. The manager replaces that object with a disconnected, connecting or connected state
 * while holding the lock, and after each replacement it wakes every thread waiting on the
 * condition.
 */
public final class ConnectionManager implements ConnectionCallbacks,
        ClientCallbacks {

    /**
     * Reads such as isConnected, connect, disconnect and the blockingConnect loops happen without
     * the lock, so volatile is what lets them see a state swapped in by another thread.
     */
    @NotOnlyInitialized
    volatile ConnectionState state;

    /**
     * The same lock is handed to ConnectingState and is the source of the condition, so state
     * objects and this manager share one critical section.
     */
    final Lock lock;

    /**
     * blockingConnect waits on this condition, and each transition signals it so waiters recheck
     * the state.
     */
    private final Condition condition;

    private final Context context;

    private final com.google.android.gms.common.GoogleApiAvailabilityLight availability;

    private final ConnectionHandler handler;

    final Map<AnyClientKey<?>, Client> clients;

    final Map<Api<?>, Boolean> optionalApis;

    final ClientSettings clientSettings;

    final com.google.android.gms.common.api.Api.AbstractClientBuilder<? extends zae, SignInOptions> builder;

    int generation;

    final ConnectionFailureListener listener;

    /**
     * Holds the failure for each client key and is consulted by getConnectionResult; it is cleared
     * only when the state's disconnect reports true.
     */
    final Map<AnyClientKey<?>, com.google.android.gms.common.ConnectionResult> failedConnectionResults = new HashMap<>();
    /**
     * Holds the last overall failure recorded by onConnectionFailure; blockingConnect returns it
     * when the wait ends in a state that is not connected.
     */
    private com.google.android.gms.common.ConnectionResult connectionResult = null;

    final FailureHandler failureHandler;

    public ConnectionManager(Context context, FailureHandler failureHandler, Lock lock, Looper looper, com.google.android.gms.common.GoogleApiAvailabilityLight availability, Map<AnyClientKey<?>, Client> map, ClientSettings clientSettings, Map<Api<?>, Boolean> optionalApis, AbstractClientBuilder<? extends zae, SignInOptions> builder, ArrayList<ConnectionComponent> arrayList, ConnectionFailureListener listener) {
        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clients = map;
        this.clientSettings = clientSettings;
        this.optionalApis = optionalApis;
        this.builder = builder;
        this.failureHandler = failureHandler;
        this.listener = listener;
        // Components receive this manager before the handler, condition and state fields are
        // assigned, so during attach those fields are still null.
        for (ConnectionComponent connectionComponent : arrayList) {
            connectionComponent.attach(this);
        }
        this.handler = new ConnectionHandler(this, looper);
        this.condition = lock.newCondition();
        // Nothing connects until connect() is called on this initial disconnected state.
        this.state = new DisconnectedState(this);
    }

    @Override
    public final ConnectionResult blockingConnect() {
        connect();
        // Every transition signals, including the one into connecting, so the loop rechecks the
        // state after each wakeup instead of assuming it changed.
        while (this.state instanceof ConnectingState) {
            try {
                this.condition.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag the wait cleared, then gives up with code 15.
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (this.state instanceof ConnectedState) {
            return ConnectionResult.RESULT_SUCCESS;
        }
        // Copies the field once so the null check and the return see the same object.
        ConnectionResult connectionResult = this.connectionResult;
        if (connectionResult != null) {
            return connectionResult;
        }
        // Not connected and no failure recorded, so the result carries code 13.
        return new ConnectionResult(13, null);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(i);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.lock.lock();
        try {
            this.state.onConnected(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean handle(ConnectionOptions connectionOptions) {
        return false;
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // Client dumps are indented two spaces deeper than the manager's own lines.
        String concat = String.valueOf(str).concat("  ");
        printWriter.append(str).append("mState=").println(this.state);
        for (Api<?> api : this.optionalApis.keySet()) {
            printWriter.append(str).append(api.zad()).println(":");
            // checkNotNull throws if an API in optionalApis has no matching client in the clients
            // map.
            Checks.Preconditions.checkNotNull(this.clients.get(api.zac())).dump(concat, fileDescriptor, printWriter, strArr);
        }
    }

    final void onConnectionFailure(com.google.android.gms.common.ConnectionResult connectionResult) {
        this.lock.lock();
        try {
            // The failure is stored before the state changes, so a waiter woken by signalAll
            // already finds it in connectionResult.
            this.connectionResult = connectionResult;
            this.state = new DisconnectedState(this);
            this.state.begin();
            // Leaving the connecting state ends the blockingConnect loops, which then return the
            // stored failure.
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult, Api<?> api, boolean z) {
        this.lock.lock();
        try {
            this.state.onConnectionFailed(connectionResult, api, z);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean isConnected() {
        return this.state instanceof ConnectedState;
    }

    final void transitionToConnecting() {
        this.lock.lock();
        try {
            // The new connecting state gets the settings, optional APIs, builder and shared lock
            // it needs to start the clients in begin().
            this.state = new ConnectingState(this, this.clientSettings, this.optionalApis, this.availability, this.builder, this.lock, this.context);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    final void transitionToConnected() {
        this.lock.lock();
        try {
            // The failure handler is notified before the connected state is installed and before
            // waiters are woken.
            this.failureHandler.notifyConnected();
            this.state = new ConnectedState(this);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean isConnecting() {
        return this.state instanceof ConnectingState;
    }

    @Override
    public final void disconnect() {
        // The per-client failures are kept unless the state reports that the disconnect took
        // place.
        if (this.state.disconnect()) {
            this.failedConnectionResults.clear();
        }
    }

    // Message code 2 carries a RuntimeException to the handler's looper.
    final void postRuntimeException(RuntimeException runtimeException) {
        this.handler.sendMessage(this.handler.obtainMessage(2, runtimeException));
    }

    @Override
    public final void flush() {
    }

    @Override
    public final ConnectionResult getConnectionResult(Api<?> api) {
        // Example: an unknown key gives null, a connected client gives success, a recorded failure
        // gives that failure, and anything else gives null.
        AnyClientKey<?> clientKey = api.zac();
        if (!this.clients.containsKey(clientKey)) {
            return null;
        }
        if (this.clients.get(clientKey).isConnected()) {
            return ConnectionResult.RESULT_SUCCESS;
        }
        if (this.failedConnectionResults.containsKey(clientKey)) {
            return this.failedConnectionResults.get(clientKey);
        }
        return null;
    }

    @Override
    public final <A extends AnyClient, R extends Result, T extends ApiCalls.ApiMethod<R, A>> T enqueue(T t) {
        // The call is prepared first and then handed to the current state, which decides whether
        // to queue it or run it.
        t.zak();
        this.state.enqueue(t);
        return t;
    }

    @Override
    public final void connect() {
        this.state.connect();
    }

    @Override
    public final ConnectionResult blockingConnect(long j, TimeUnit timeUnit) {
        connect();
        // Example: 5 seconds becomes 5,000,000,000 ns. awaitNanos returns the time left, and once
        // that reaches zero or less the attempt is disconnected.
        long nanos = timeUnit.toNanos(j);
        while (this.state instanceof ConnectingState) {
            try {
                // The check comes before the wait, so a zero timeout returns code 14 at once if
                // connect left the state connecting.
                if (nanos <= 0) {
                    disconnect();
                    return new ConnectionResult(14, null);
                }
                // A spurious wakeup only shortens the remaining budget, because the loop condition
                // and the nanos check both run again.
                nanos = this.condition.awaitNanos(nanos);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (this.state instanceof ConnectedState) {
            return ConnectionResult.RESULT_SUCCESS;
        }
        ConnectionResult connectionResult = this.connectionResult;
        if (connectionResult != null) {
            return connectionResult;
        }
        return new ConnectionResult(13, null);
    }

    @Override
    public final <A extends AnyClient, T extends ApiCalls.ApiMethod<? extends Result, A>> T execute(T t) {
        t.zak();
        return this.state.execute(t);
    }

    // Message code 1 carries a state task to the handler's looper.
    final void postStateTask(StateTask stateTask) {
        this.handler.sendMessage(this.handler.obtainMessage(1, stateTask));
    }

    @Override
    public final void completeConnected() {
        // The volatile field is read once into a local, so the instanceof check and the cast refer
        // to the same state object.
        Object state = this.state;
        if (state instanceof ConnectedState) {
            ((ConnectedState) state).complete();
        }
    }
}
