/*
 * Base for a single authentication task whose result is typed ResultT and whose external callback
 * is typed CallbackT. Callers configure it through chained setters that reject null, then run it
 * through executeAndCheck. A subclass's execute must end by calling setResult or setError. Both
 * set done and pass the outcome to resultHandler, so resultHandler must already be assigned.
 * Phone-verification listeners are gathered in callbackList by registerCallbacks.
 */
package auth;

import android.app.Activity;

import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

abstract class AbstractAuthTask<ResultT, CallbackT> implements ApiCall<DeviceProperties, ResultT> {
    /**
     * Set by setResult, setError and markDone, then checked by executeAndCheck after execute
     * returns.
     */
    boolean done;
    protected FragmentWrapper fragment;
    /**
     * Built in the constructor around this task, so it is available before any setter runs.
     */
    final TaskCallbacks handler;
    protected PackageManagerWrapper packageWrapper;
    protected String phoneNumber;
    protected Executor executor;
    protected VisibleForTesting testing;
    protected String verificationId;
    protected String verificationCode;
    protected String sessionInfo;
    protected final int taskType;
    protected FailureCallback failureCallback;
    protected com.google.firebase.auth.FirebaseUser user;
    protected ResultHandler resultHandler;
    protected com.google.firebase.FirebaseApp firebaseApp;
    protected IterableResult resultIterable;
    ResultT result;
    com.google.android.gms.common.api.Status status;
    protected Wrappers wrappers;
    protected com.google.firebase.auth.AuthCredential credential;
    protected CallbackT callback;
    /**
     * Additions are made while holding the list's own monitor, so registerCallbacks may be called
     * from more than one thread.
     */
    protected final List<OnVerificationStateChangedCallbacks> callbackList;

    public AbstractAuthTask(final int taskType) {
        this.handler = new TaskCallbacks(this);
        this.callbackList = new ArrayList<>();
        this.taskType = taskType;
    }

    // Runs the task; it must have reported a result or a failure by the time it returns.
    static void executeAndCheck(AbstractAuthTask task) {
        task.execute();
        Checks.Default.checkState(task.done, "no success or failure set on method implementation");
    }

    /**
     * Does nothing when no failure callback was set, so callers need not check first.
     */
    static void notifyFailureCallback(AbstractAuthTask task, com.google.android.gms.common.api.Status status) {
        FailureCallback failureCallback = task.failureCallback;
        if (failureCallback != null) {
            failureCallback.onFailure(status);
        }
    }

    public final AbstractAuthTask<ResultT, CallbackT> setUser(final com.google.firebase.auth.FirebaseUser user) {
        this.user = Checks.Default.checkNotNull(user, "firebaseUser cannot be null");
        return this;
    }

    public final AbstractAuthTask<ResultT, CallbackT> setCallback(final CallbackT callback) {
        this.callback = Checks.Default.checkNotNull(callback, "external callback cannot be null");
        return this;
    }

    public final AbstractAuthTask<ResultT, CallbackT> setFirebaseApp(final com.google.firebase.FirebaseApp firebaseApp) {
        this.firebaseApp = Checks.Default.checkNotNull(firebaseApp, "firebaseApp cannot be null");
        return this;
    }

    /**
     * On success the status argument passed on is null; setError mirrors this by passing a null
     * result.
     */
    public final void setResult(final ResultT result) {
        this.done = true;
        this.result = result;
        this.resultHandler.deliver(result, null);
    }

    public abstract void execute();

    public final AbstractAuthTask<ResultT, CallbackT> setFailureCallback(final FailureCallback failureCallback) {
        this.failureCallback = Checks.Default.checkNotNull(failureCallback, "external failure callback cannot be null");
        return this;
    }

    /**
     * Wraps the listener using the given string and this task, then adds the wrapper under the
     * lock. The whole list is attached to the activity only when one is given. A non-null executor
     * is required last.
     */
    public final AbstractAuthTask<ResultT, CallbackT> registerCallbacks(final OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks, final Activity activity, final Executor executor, final String s) {
        final OnVerificationStateChangedCallbacks verifiedCallbacks = CallbacksWrapper.wrap(s, onVerificationStateChangedCallbacks, this);
        synchronized (this.callbackList) {
            this.callbackList.add(Checks.Default.checkNotNull(verifiedCallbacks));
        }
        if (activity != null) {
            ActivityCallbacks.attach(activity, this.callbackList);
        }
        this.executor = Checks.Default.checkNotNull(executor);
        return this;
    }

    public final void setError(final com.google.android.gms.common.api.Status status) {
        this.done = true;
        this.status = status;
        this.resultHandler.deliver(null, status);
    }

    /**
     * Sets done without delivering any result or status, so a following executeAndCheck check
     * passes; it returns true.
     */
    static boolean markDone(AbstractAuthTask task, boolean value) {
        task.done = true;
        return true;
    }
}
