/*
 * Configures and launches a JalleLor capture session, then turns the library's listener callbacks
 * into IproovResponse and ProgressResponse objects for the caller. The caller chains setters from
 * Build, then calls launch, which stores the result handler, adds the lifecycle observer, checks
 * the streaming URL, points loginResponse at the loginResponse1 adapter and starts JalleLor. The
 * observer registers this instance as the JalleLor listener at ON_CREATE and unregisters it at
 * ON_DESTROY. Success, cancel, failure and error outcomes each build one IproovResponse, hand it
 * to the IResponse and remove the observer again.
 */
package ndi.fbs.android.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.core.exception.JalleLorException;

import ndi.fbs.android.sdk.entity.IproovResponse;
import ndi.fbs.android.sdk.entity.ProgressResponse;
import ndi.fbs.android.sdk.enums.ErrorType;
import ndi.fbs.android.sdk.enums.FailureType;

import app.AuthContext;
import app.LifecycleHook;
import app.LifecycleWatcher;
import app.ActivityLifecycle;

public class NDILogin implements JalleLor.Listener {
    public static final String EXTRA_TOKEN = "encrypted_token";
    public static final String EXTRA_FEEDBACK = "feedback";
    public static final String EXTRA_REASON = "reason";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_EXCEPTION = "exception";
    public static final int SUCCESS = 1000;
    public static final int FAILURE = 1001;
    /**
     * Sent to the handler as the string "9001" when the user cancels.
     */
    public static final int CANCELED = 9001;
    public static final int ERROR = 9000;

    private AuthContext context;
    private String username;
    private String apiUrl;
    private String streamingUrl;
    private String sessionToken;

    private NDILogin() {
    }

    private NDILogin(AuthContext context) {
        this.context = context;
    }

    @Override
    public void onConnecting() {
        if(loginResponse != null) {
            loginResponse.onConnecting();
        }
        Log.d("SDK", "Connecting");
    }

    @Override
    public void onConnected() {
        if(loginResponse != null) {
            loginResponse.onConnected();
        }
        Log.d("SDK", "Connected");
    }

    @Override
    public void onProcessing(double playtime, String message) {
        if(loginResponse != null) {
            // Playtime is scaled by 100 and truncated, so 0.456 becomes 45; that whole number
            // reaches onProgress as its instructionId.
            loginResponse.onProgress(message, ((int) (playtime * 100)));
        }
    }

    @Override
    public void onSuccess(JalleLor.SuccessResult result) {
        if(loginResponse != null) {
            loginResponse.onSuccess(result.token);
        }
        Log.d("SUCCESS", result.token);
    }

    @Override
    public void onFailure(JalleLor.FailureResult result) {
        Log.d("FAILURE", result.reason);
        if(loginResponse != null) {
            // Translates the library's feedback code into this SDK's own code through FailureType
            // before reporting it.
            String code = FailureType.valueOf(result.feedbackCode).getCode();
            loginResponse.onFailure(code, result.reason);
        }
    }

    @Override
    public void onCancelled() {
        if(loginResponse != null) {
            loginResponse.onCancelled(String.valueOf(CANCELED), "User action: cancelled");
        }
    }

    @Override
    public void onError(JalleLorException exception) {
        if (exception != null) {
            // Concatenating with an empty string lets a null reason be logged as "null".
            Log.d("ERROR", exception.getReason() + "");
            // A reason becomes the feedback code and the message becomes the text; with no reason,
            // a non-null message is reported under SERVER_ERROR, and with neither nothing reaches
            // the handler.
            if (exception.getReason() != null) {
                String feedbackCode = exception.getReason();
                String reason = exception.getMessage();
                if(loginResponse != null) {
                    loginResponse.onError(feedbackCode, reason, exception);
                }
            }else {
                if (exception.getMessage() != null) {
                    if(loginResponse != null) {
                        loginResponse.onError(ErrorType.SERVER_ERROR.getCode(), exception.getMessage(), exception);
                    }
                }
            }
        }else{
            // A null exception is reported with the STREAMING_ERROR code and message, passing the
            // null exception along.
            if(loginResponse != null) {
                loginResponse.onError(ErrorType.STREAMING_ERROR.getCode(), ErrorType.STREAMING_ERROR.getMessage(), exception);
            }
        }
    }

    /**
     * Its methods are package-private and abstract, so implementations live in this package;
     * loginResponse1 is the one launch installs.
     */
    public abstract static class LoginResponse {
        abstract void onSuccess(String encryptedToken);

        abstract void onCancelled(String feedbackCode, String reason);

        abstract void onFailure(String feedbackCode, String reason);

        abstract void onError(String feedbackCode, String reason, Exception exception);

        abstract void onProgress(String instruction, double instructionId);

        abstract void onConnecting();

        abstract void onConnected();
    }


    private NDILogin unregisterListener(){
        JalleLor.unregisterListener(this);
        return this;
    }

    private NDILogin registerListener(){
        JalleLor.registerListener(this);
        return this;
    }

    /**
     * Entry point of the fluent setup; the context serves as the launching Activity and as the
     * owner of the observed lifecycle.
     */
    public static NDILogin Build(AuthContext context){
        return new NDILogin(context);
    }

    private NDILogin username(String username){
        this.username = username;
        return this;
    }


    public NDILogin progress(IProgressResponse iProgressResponse){
        this.iProgressResponse = iProgressResponse;
        return this;
    }

    /**
     * Takes a callback, unlike the parameterless listener method of the same name.
     */
    public NDILogin onConnecting(IConnecting iConnecting){
        this.iConnecting = iConnecting;
        return this;
    }

    public NDILogin onConnected(IConnected iConnected){
        this.iConnected = iConnected;
        return this;
    }

    /**
     * Passed to JalleLor at launch and stamped on each IproovResponse built afterwards, read at
     * the moment each outcome arrives.
     */
    public NDILogin sessionToken(String sessionToken){
        this.sessionToken = sessionToken;
        return this;
    }

    private NDILogin apiUrl(String apiUrl){
        this.apiUrl = apiUrl;
        return this;
    }

    /**
     * Must be set before launch; a null value ends the attempt with a failure instead of starting
     * JalleLor.
     */
    public NDILogin streamingUrl(String streamingUrl){
        this.streamingUrl = streamingUrl;
        return this;
    }

    private IProgressResponse iProgressResponse;
    private LoginResponse loginResponse;
    private IResponse iResponse;

    private IConnected iConnected;

    private IConnecting iConnecting;

    public interface GeneralResponse {
        void onCompleted(String feedbackCode, String reason, String token, Exception exception);
        /**
         * Default prints an empty line to standard output, so implementers need only supply the
         * abstract method.
         */
        default void onCompleted(){System.out.println("");}
    }

    public interface IResponse {
        void response(IproovResponse response);
        default void onCompleted(){System.out.println("");}
    }

    public interface IProgressResponse{
        void progress(ProgressResponse response);
        default void onCompleted(){System.out.println("");}
    }

    public interface IConnecting{
        void onConnecting();
    }

    public interface IConnected{
        void onConnected();
    }


    /**
     * The four outcome methods remove the observer after delivering their result, which stops
     * later lifecycle events from registering or unregistering the listener; progress and
     * connection events leave it attached.
     */
    private LoginResponse loginResponse1 = new LoginResponse() {
        @Override
        void onSuccess(String encryptedToken) {
            IproovResponse jallelorResponse = new IproovResponse();
            jallelorResponse.setResultToken(encryptedToken);
            jallelorResponse.setSuccess(true);
            jallelorResponse.setSessionToken(sessionToken);
            if(iResponse != null) {
                iResponse.response(jallelorResponse);
            }
            context.getLifecycle().removeObserver(observe);
        }

        @Override
        void onCancelled(String feedbackCode, String reason) {
            IproovResponse jallelorResponse = new IproovResponse();
            jallelorResponse.setFeedbackCode(feedbackCode);
            jallelorResponse.setReason(reason);
            jallelorResponse.setSessionToken(sessionToken);
            if(iResponse != null) {
                iResponse.response(jallelorResponse);
            }
            context.getLifecycle().removeObserver(observe);
        }

        @Override
        void onFailure(String feedbackCode, String reason) {
            IproovResponse jallelorResponse = new IproovResponse();
            // A non-empty feedback code is treated as a string resource name in the app package,
            // and that resource's text replaces the reason; if no such resource exists,
            // getIdentifier returns 0 and getString throws.
            if(feedbackCode != null && !feedbackCode.isEmpty()) {
                int resId = context.getResources().getIdentifier(feedbackCode, "string", context.getPackageName());
                reason = context.getString(resId);
            }
            jallelorResponse.setFeedbackCode(feedbackCode);
            jallelorResponse.setReason(reason);
            jallelorResponse.setSessionToken(sessionToken);
            if(iResponse != null) {
                iResponse.response(jallelorResponse);
            }
            context.getLifecycle().removeObserver(observe);
        }

        @Override
        void onError(String feedbackCode, String reason, Exception exception) {
            IproovResponse jallelorResponse = new IproovResponse();
            jallelorResponse.setFeedbackCode(feedbackCode);
            jallelorResponse.setReason(reason);
            jallelorResponse.setException(exception);
            jallelorResponse.setSessionToken(sessionToken);
            if(iResponse != null) {
                iResponse.response(jallelorResponse);
            }
            context.getLifecycle().removeObserver(observe);
        }

        @Override
        void onProgress(String instruction, double instructionId) {
            ProgressResponse progressResponse = new ProgressResponse();
            progressResponse.setMessage(instruction);
            progressResponse.setProgress(instructionId);
            if(iProgressResponse != null){
                iProgressResponse.progress(progressResponse);
            }
        }

        @Override
        void onConnecting() {
            if(iConnecting != null) {
                iConnecting.onConnecting();
            }
        }

        @Override
        void onConnected() {
            if(iConnected != null){
                iConnected.onConnected();
            }
        }

    };

    /**
     * Stores the handler before starting so that outcomes raised during start, including the
     * null-URL failure, can reach it.
     */
    public void launch(IResponse response){
        this.iResponse = response;
        loginIproove(context, sessionToken);
    }

    private void loginIproove(Activity activity, String sessionToken){
        try {
            // Added before the URL check so the early failure path's removeObserver undoes this
            // addition.
            context.getLifecycle().addObserver(observe);
            if(streamingUrl == null){
                loginResponse1.onFailure("Exception", "Streaming URL cannot null");
                return;
            }
            String streamingUrl = this.streamingUrl;
            String jalleLorToken = sessionToken;
            // loginResponse is set only here, so listener callbacks arriving earlier find it null
            // and are dropped.
            this.loginResponse = loginResponse1;
            JalleLor.Options options = createOptions();
            JalleLor.launch(activity, streamingUrl, jalleLorToken, options);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("NDI_ERROR", e.getMessage()+"");
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            loginResponse1.onError("Exception", e.getMessage(), e);
        }
    }

    private void onResult(Activity activity, String feedbackCode, String reason){
        // Only logs the reason; the activity and feedback code are not read.
        Log.d("RESULT", reason);
    }

    /**
     * Keeps auto start on and certificate pinning not disabled, allows screenshots, sets an empty
     * title and a 10-second network timeout.
     */
    private JalleLor.Options createOptions() {
        JalleLor.Options options = new JalleLor.Options();
        options.ui.autoStartDisabled = false;
        options.network.disableCertificatePinning = false;
        options.ui.enableScreenshots = true;
        options.ui.title = "";
        options.network.timeoutSecs = 10;
        return options;
    }

    /**
     * Ties listener registration to the context's lifecycle, so JalleLor delivers callbacks to
     * this instance only between ON_CREATE and ON_DESTROY.
     */
    private LifecycleWatcher observe = new LifecycleWatcher() {
        @LifecycleHook(value = ActivityLifecycle.Stage.ON_CREATE)
        public void onCreate() {
            Log.d("OnLifecycleEvent","onCreate");
            registerListener();
        }

        @LifecycleHook(value = ActivityLifecycle.Stage.ON_DESTROY)
        public void onDestroy() {
            Log.d("OnLifecycleEvent","onDestroy");
            unregisterListener();
        }
    };
}
