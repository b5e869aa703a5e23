/*
 * Routes each authentication request through one pattern: a method wraps its arguments in an
 * AuthOperation subclass, attaches the FirebaseApp, the FirebaseUser and a callback or listener as
 * the request needs, and hands it to startTask or startTaskWithResult from AuthApiBase, returning
 * the Task those give back. Operations tied to a signed-in user also get execute(callback) before
 * being started, while sign-in style operations take an AuthListener and skip execute. Two methods
 * first compare against the user's linked providers and can return an already failed Task without
 * starting anything. Construction creates, once, a future from the stored Context and HttpUtils,
 * and createUtilsFuture returns that same future afterwards.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ActionCodeResult;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Every public request method here builds exactly one AuthOperation per call, except the early
 * failure paths in reauthenticateWithProvider and linkWithCredential, which build none.
 */
public final class DataUtils extends AuthApiBase<HttpUtils>
{

    /**
     * Held only so createUtilsFuture can hand it to the UtilsCallable it submits.
     */
    private final Context context;
    /**
     * Paired with context as the second input of the UtilsCallable.
     */
    private final HttpUtils utils;
    /**
     * Assigned once in the constructor from createUtilsFuture and returned unchanged by every
     * later call to that method.
     */
    private final Future<ApiHolder<HttpUtils>> utilsFuture;

    /**
     * context and utils must be assigned before createUtilsFuture runs, because that method reads
     * both fields to build the callable; swapping the order would submit a callable holding nulls.
     */
    DataUtils(Context context1, HttpUtils httputils)
    {
        context = context1;
        utils = httputils;
        utilsFuture = createUtilsFuture();
    }

    /**
     * Both arguments are checked for null up front, so a null input fails here before any list or
     * builder is built.
     */
    static AuthRequestBuilder buildRequest(FirebaseApp firebaseapp, PackageManagerWrapper packagemanagerwrapper)
    {
        Checks.Preconditions.checkNotNull(firebaseapp);
        Checks.Preconditions.checkNotNull(packagemanagerwrapper);
        // The list always starts with one ProviderEntry made from the wrapper itself with the tag
        // "firebase", so it is never empty when passed to the builder.
        Object obj = new ArrayList();
        ((List) (obj)).add(new ProviderEntry(packagemanagerwrapper, "firebase"));
        List<UserInfoParcel> list = packagemanagerwrapper.getProviderData();
        // A null or empty provider list adds nothing, leaving only the "firebase" entry; with two
        // provider entries the list ends up holding three items, the "firebase" one first and then
        // the two in their original order.
        if (list != null && !list.isEmpty())
        {
            for (int i = 0; i < list.size(); i++)
            {
                ((List) (obj)).add(new ProviderEntry(list.get(i)));
            }

        }
        // The builder receives the provider list first; the email and password pair, locale and
        // tenant id are then added as separate entries in that order.
        AuthRequestBuilder authrequestbuilder = new AuthRequestBuilder(firebaseapp, ((List) (obj)));
        authrequestbuilder.addEntry(new ArrayListMultimap(packagemanagerwrapper.getEmail(), packagemanagerwrapper.getPassword()));
        authrequestbuilder.addEntry(packagemanagerwrapper.getLocale());
        authrequestbuilder.addEntry(packagemanagerwrapper.getTenantId());
        // The wrapper gives its timeout in seconds and TimeConverter.toMillis converts it before
        // setTimeout, so a value of 30 is stored as 30000 if the converter scales by a thousand.
        authrequestbuilder.setTimeout(TimeConverter.toMillis(packagemanagerwrapper.getTimeoutSeconds()));
        return authrequestbuilder;
    }

    /**
     * The three strings go to StatsEvent in the order received. The callback is stored with
     * setCallback and also passed to execute, and both happen before startTask, so the operation
     * already holds app, user and callback when the task begins; the same sequence repeats in
     * every user-scoped method below.
     */
    public final Task<Void> changeUserCredentials(FirebaseApp firebaseapp, FirebaseUser firebaseuser, String s, String s1, String s2, AuthCallback authcallback)
    {
        AuthOperation authoperation = new StatsEvent(s, s1, s2);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<ActionCodeResult> checkActionCode(FirebaseApp firebaseapp, String s, String s1)
    {
        // No user or callback is attached here; the operation carries only the two strings and the
        // app.
        AuthOperation authoperation = new CheckActionCodeOperation(s, s1);
        authoperation.setApp(firebaseapp);
        return startTask(authoperation);
    }

    public final Task<Void> updateCredential(FirebaseApp firebaseapp, FirebaseUser firebaseuser, AuthCredential authcredential, String s, AuthCallback authcallback)
    {
        AuthOperation authoperation = new CredentialUpdateOperation(authcredential, s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> updatePhoneCredential(FirebaseApp firebaseapp, FirebaseUser firebaseuser, PhoneAuthCredential phoneauthcredential, String s, AuthCallback authcallback)
    {
        // The phone-support check runs before the operation is constructed, so if it throws, no
        // operation exists and no task is started; every phone-related method here puts this call
        // first.
        AuthPreconditions.ensurePhoneSupport();
        AuthOperation authoperation = new PhoneCredentialUpdateOperation(phoneauthcredential, s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    /**
     * Unlike most user-scoped methods, this one takes an AuthListener and never calls execute.
     */
    public final Task<AuthResult> enrollSecondFactor(FirebaseApp firebaseapp, FirebaseUser firebaseuser, PhoneMultiFactorAssertion phonemultifactorassertion, String s, AuthListener authlistener)
    {
        AuthPreconditions.ensurePhoneSupport();
        AuthOperation authoperation = new SecondFactorEnrollOperation(phonemultifactorassertion, s);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        // The user is optional: a null user skips setUser and the operation is started with only
        // app and listener.
        if (firebaseuser != null)
        {
            authoperation.setUser(firebaseuser);
        }
        return startTask(authoperation);
    }

    public final Task<Void> updatePassword(FirebaseApp firebaseapp, FirebaseUser firebaseuser, String s, AuthCallback authcallback)
    {
        AuthOperation authoperation = new CollectionUtils(s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<AuthResult> signInWithPhone(FirebaseApp firebaseapp, PhoneAuthCredential phoneauthcredential, String s, AuthListener authlistener)
    {
        AuthPreconditions.ensurePhoneSupport();
        AuthOperation authoperation = new PhoneSignInOperation(phoneauthcredential, s);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }

    public final Task<Void> sendPasswordResetEmail(FirebaseApp firebaseapp, String s, ActionCodeSettings actioncodesettings, String s1)
    {
        // zze is called with 1 on the caller's own ActionCodeSettings before it is passed into the
        // operation, so the operation sees the settings after that call; sendSignInLinkToEmail and
        // verifyEmailLink do the same with 6 and 7.
        actioncodesettings.zze(1);
        // The same SendSignInLinkOperation class serves sendSignInLinkToEmail too; only the zze
        // value set just before and the final string literal differ between the two.
        AuthOperation authoperation = new SendSignInLinkOperation(s, actioncodesettings, s1, "sendPasswordResetEmail");
        authoperation.setApp(firebaseapp);
        return startTask(authoperation);
    }

    public final Task<Void> submitPasswordResetCode(FirebaseApp firebaseapp, String s, String s1)
    {
        AuthOperation authoperation = new PasswordResetCodeOperation(s, s1);
        authoperation.setApp(firebaseapp);
        return startTask(authoperation);
    }

    public final Task<Void> confirmPasswordReset(FirebaseApp firebaseapp, String s, String s1, String s2)
    {
        AuthOperation authoperation = new ConfirmResetOperation(s, s1, s2);
        authoperation.setApp(firebaseapp);
        return startTask(authoperation);
    }

    @Override
    final Future<ApiHolder<HttpUtils>> createUtilsFuture()
    {
        // During construction this field is still null, so the first call builds the future; every
        // later call returns that stored future instead of submitting again.
        if (utilsFuture != null)
        {
            return utilsFuture;
        } else
        {
            Context context1 = context;
            HttpUtils httputils = utils;
            // Local copies of context and utils are taken and handed to a UtilsCallable, which is
            // submitted to a fixed pool of two threads obtained from ExecutorHolder; the returned
            // Future is what the constructor stores.
            return ExecutorHolder.getInstance().newFixedThreadPool(2).submit(new UtilsCallable(httputils, context1));
        }
    }

    public final Task<Void> deleteUser(FirebaseApp firebaseapp, FirebaseUser firebaseuser, AuthCallback authcallback)
    {
        AuthOperation authoperation = new WakeLockTracker();
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        // Ends with startTaskWithResult rather than startTask, like getIdToken and
        // fetchSignInMethods; the rest of the sequence matches the other user-scoped methods.
        return startTaskWithResult(authoperation);
    }

    public final Task<GetTokenResult> getIdToken(FirebaseApp firebaseapp, FirebaseUser firebaseuser, String s, AuthCallback authcallback)
    {
        AuthOperation authoperation = new GetTokenOperation(s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTaskWithResult(authoperation);
    }

    public final Task<String> fetchToken(FirebaseApp firebaseapp, String s, String s1)
    {
        // Two strings and the app only; no user, callback or execute step.
        AuthOperation authoperation = new TokenOperation(s, s1);
        authoperation.setApp(firebaseapp);
        return startTask(authoperation);
    }

    public final Task<SignInMethodQueryResult> fetchSignInMethods(FirebaseApp firebaseapp, String s, String s1)
    {
        AuthOperation authoperation = new FetchSignInMethodsOperation(s, s1);
        authoperation.setApp(firebaseapp);
        return startTaskWithResult(authoperation);
    }

    public final Task<AuthResult> reauthenticate(FirebaseApp firebaseapp, FirebaseUser firebaseuser, AuthCredential authcredential, String s, AuthCallback authcallback)
    {
        AuthOperation authoperation = new CredentialOperation(authcredential, s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<AuthResult> reauthenticateWithEmail(FirebaseApp firebaseapp, FirebaseUser firebaseuser, EmailAuthCredential emailauthcredential, AuthCallback authcallback)
    {
        AuthOperation authoperation = new EmailCredentialOperation(emailauthcredential);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> reauthenticateWithPhone(FirebaseApp firebaseapp, FirebaseUser firebaseuser, PhoneAuthCredential phoneauthcredential, AuthCallback authcallback)
    {
        AuthPreconditions.ensurePhoneSupport();
        AuthOperation authoperation = new PhoneCredentialOperation(phoneauthcredential);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> updateProfile(FirebaseApp firebaseapp, FirebaseUser firebaseuser, UserProfileChangeRequest userprofilechangerequest, AuthCallback authcallback)
    {
        AuthOperation authoperation = new ProfileUpdateOperation(userprofilechangerequest);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<AuthResult> reauthenticateWithProvider(FirebaseApp firebaseapp, FirebaseUser firebaseuser, String s, AuthCallback authcallback)
    {
        // All four arguments are checked before the user's provider list is read, so a null user
        // fails here rather than at firebaseuser.zza().
        Checks.Preconditions.checkNotNull(firebaseapp);
        Checks.Preconditions.checkNotNull(s);
        Checks.Preconditions.checkNotNull(firebaseuser);
        Checks.Preconditions.checkNotNull(authcallback);
        // A null list makes the membership test below pass, so with a null list only isAnonymous
        // can reject the request.
        List<String> list = firebaseuser.zza();
        // The provider must be among the user's providers, and anonymous users have none
        if (list != null && !list.contains(s) || firebaseuser.isAnonymous())
        {
            // Returns an already failed Task built from a Status with code 17016 and the provider
            // string; no operation is created. For example, with a provider list of ["password"]
            // and s equal to "google.com", this path is taken.
            return Tasks.forException(DefaultClock.toException(new Status(17016, s)));
        }
        // Any provider other than "password" goes to ProviderSignInOperation carrying s;
        // "password" falls through to PasswordSignInOperation, which is built with no arguments.
        if (!s.equals("password"))
        {
            AuthOperation authoperation = new ProviderSignInOperation(s);
            authoperation.setApp(firebaseapp);
            authoperation.setUser(firebaseuser);
            authoperation.setCallback(authcallback);
            authoperation.execute(authcallback);
            return startTask(authoperation);
        }
        AuthOperation authoperation = new PasswordSignInOperation();
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> sendSignInLinkToEmail(FirebaseApp firebaseapp, String s, ActionCodeSettings actioncodesettings, String s1)
    {
        // Sets 6 on the caller's ActionCodeSettings before building the operation; see
        // sendPasswordResetEmail for the shared operation class.
        actioncodesettings.zze(6);
        AuthOperation authoperation = new SendSignInLinkOperation(s, actioncodesettings, s1, "sendSignInLinkToEmail");
        authoperation.setApp(firebaseapp);
        return startTask(authoperation);
    }

    public final Task<Void> sendVerificationCode(String s)
    {
        // The operation gets no app, user or callback; only the string is passed in.
        return startTask(new DeleteOperation(s));
    }

    public final void startPhoneVerification(FirebaseApp firebaseapp, PhoneRequestInfo phonerequestinfo, OnVerificationStateChangedCallbacks onverificationstatechangedcallbacks, Activity activity, Executor executor)
    {
        // The request info is passed to the operation, and its phone number is used again as the
        // last argument of setVerificationCallbacks.
        AuthOperation authoperation = new CrashUtils(phonerequestinfo);
        authoperation.setApp(firebaseapp);
        authoperation.setVerificationCallbacks(onverificationstatechangedcallbacks, activity, executor, phonerequestinfo.getPhoneNumber());
        // The Task from startTask is discarded, so callers learn the outcome only through the
        // verification callbacks.
        startTask(authoperation);
    }

    public final Task<AuthResult> linkWithCredential(FirebaseApp firebaseapp, FirebaseUser firebaseuser, AuthCredential authcredential, AuthCallback authcallback)
    {
        // Each argument must be non-null; the credential's provider is then looked up in the
        // user's provider list from zza().
        Checks.Preconditions.checkNotNull(firebaseapp);
        Checks.Preconditions.checkNotNull(authcredential);
        Checks.Preconditions.checkNotNull(firebaseuser);
        Checks.Preconditions.checkNotNull(authcallback);
        List<String> list = firebaseuser.zza();
        // The credential's provider is already linked to this user
        if (list != null && list.contains(authcredential.getProvider()))
        {
            // An already failed Task with Status code 17015 is returned and nothing is started; a
            // null provider list skips this check entirely.
            return Tasks.forException(DefaultClock.toException(new Status(17015)));
        }
        // EmailAuthCredential and PhoneAuthCredential are tested before the general path, so only
        // credentials of neither type reach the code after these two branches.
        if (authcredential instanceof EmailAuthCredential)
        {
            EmailAuthCredential emailauthcredential = (EmailAuthCredential)authcredential;
            AuthOperation authoperation;
            // zzh() picks the operation: false builds FastParser, true builds
            // EmailLinkSignInOperation; both then follow the same user-scoped sequence.
            if (!emailauthcredential.zzh())
            {
                authoperation = new FastParser(emailauthcredential);
            } else
            {
                authoperation = new EmailLinkSignInOperation(emailauthcredential);
            }
            authoperation.setApp(firebaseapp);
            authoperation.setUser(firebaseuser);
            authoperation.setCallback(authcallback);
            authoperation.execute(authcallback);
            return startTask(authoperation);
        }
        if (authcredential instanceof PhoneAuthCredential)
        {
            PhoneAuthCredential phoneauthcredential = (PhoneAuthCredential)authcredential;
            AuthPreconditions.ensurePhoneSupport();
            AuthOperation authoperation = new PhoneLinkOperation(phoneauthcredential);
            authoperation.setApp(firebaseapp);
            authoperation.setUser(firebaseuser);
            authoperation.setCallback(authcallback);
            authoperation.execute(authcallback);
            return startTask(authoperation);
        }
        // These checks repeat the ones at the top of the method and pass for any input that got
        // this far.
        Checks.Preconditions.checkNotNull(firebaseapp);
        Checks.Preconditions.checkNotNull(authcredential);
        Checks.Preconditions.checkNotNull(firebaseuser);
        Checks.Preconditions.checkNotNull(authcallback);
        AuthOperation authoperation = new FastSafeParcelableJsonResponse(authcredential);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> linkWithEmail(FirebaseApp firebaseapp, FirebaseUser firebaseuser, EmailAuthCredential emailauthcredential, AuthCallback authcallback)
    {
        // The email credential is passed whole to ConnectionTracker; unlike linkWithCredential, no
        // provider-list check happens first.
        AuthOperation authoperation = new ConnectionTracker(emailauthcredential);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<AuthResult> linkWithPhone(FirebaseApp firebaseapp, FirebaseUser firebaseuser, PhoneAuthCredential phoneauthcredential, String s, AuthCallback authcallback)
    {
        AuthPreconditions.ensurePhoneSupport();
        AuthOperation authoperation = new PhoneUpdateOperation(phoneauthcredential, s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<AuthResult> linkWithProvider(FirebaseApp firebaseapp, FirebaseUser firebaseuser, String s, String s1, String s2, AuthCallback authcallback)
    {
        AuthOperation authoperation = new ProviderLinkOperation(s, s1, s2);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> reload(FirebaseUser firebaseuser, Weigher weigher)
    {
        // No FirebaseApp is attached here; the operation carries only the user and the Weigher,
        // which is both stored as the callback and passed to execute.
        AuthOperation authoperation = new ReloadOperation();
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(weigher);
        authoperation.execute(weigher);
        return startTask(authoperation);
    }

    public final Task<Void> sendEmailLink(FirebaseApp firebaseapp, ActionCodeSettings actioncodesettings, String s)
    {
        AuthOperation authoperation = new EmailLinkOperation(s, actioncodesettings);
        authoperation.setApp(firebaseapp);
        return startTask(authoperation);
    }

    public final Task<Void> updateEmail(FirebaseApp firebaseapp, FirebaseUser firebaseuser, String s, AuthCallback authcallback)
    {
        // firebaseuser.zzg() is read before the operation is built, so a null user throws here
        // before anything is started.
        AuthOperation authoperation = new BiConsumer(firebaseuser.zzg(), s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> unenrollPhoneFactor(FirebaseApp firebaseapp, PhoneMultiFactorAssertion phonemultifactorassertion, FirebaseUser firebaseuser, String s, AuthListener authlistener)
    {
        AuthPreconditions.ensurePhoneSupport();
        // The user is dereferenced for zzg() but never attached with setUser; the operation gets
        // the assertion, that value and s, plus the app and listener.
        AuthOperation authoperation = new PhoneFactorOperation(phonemultifactorassertion, firebaseuser.zzg(), s);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }

    public final Task<Void> unlinkProvider(FirebaseApp firebaseapp, FirebaseUser firebaseuser, String s, AuthCallback authcallback)
    {
        AuthOperation authoperation = new UnlinkOperation(s);
        authoperation.setApp(firebaseapp);
        authoperation.setUser(firebaseuser);
        authoperation.setCallback(authcallback);
        authoperation.execute(authcallback);
        return startTask(authoperation);
    }

    public final Task<Void> verifyEmailLink(String s, String s1, ActionCodeSettings actioncodesettings)
    {
        // Sets 7 on the settings object, then starts the operation with no app attached.
        actioncodesettings.zze(7);
        return startTask(new EmailLinkCodeOperation(s, s1, actioncodesettings));
    }

    public final Task<Void> verifyPhoneNumber(PhoneAuthHelper phoneauthhelper, String s, String s1, long l, boolean flag, boolean flag1, String s2, 
            String s3, boolean flag2, OnVerificationStateChangedCallbacks onverificationstatechangedcallbacks, Executor executor, Activity activity)
    {
        // All nine values are passed through in the order received; no app is set on this
        // operation.
        AuthOperation authoperation = new PhoneVerificationOperation(phoneauthhelper, s, s1, l, flag, flag1, s2, s3, flag2);
        // s serves both as an operation argument and as the last argument to
        // setVerificationCallbacks, linking the callbacks to that same string.
        authoperation.setVerificationCallbacks(onverificationstatechangedcallbacks, activity, executor, s);
        return startTask(authoperation);
    }

    public final Task<Void> enrollPhoneNumber(PhoneAuthHelper phoneauthhelper, PhoneMultiFactorInfo phonemultifactorinfo, String s, long l, boolean flag, boolean flag1, String s1, 
            String s2, boolean flag2, OnVerificationStateChangedCallbacks onverificationstatechangedcallbacks, Executor executor, Activity activity)
    {
        // The auth object is taken from the helper with getAuth() rather than passing the helper
        // itself.
        AuthOperation authoperation = new PhoneFactorVerificationOperation(phonemultifactorinfo, phoneauthhelper.getAuth(), s, l, flag, flag1, s1, s2, flag2);
        // The factor's uid, not a phone number string, is given as the last argument to
        // setVerificationCallbacks.
        authoperation.setVerificationCallbacks(onverificationstatechangedcallbacks, activity, executor, phonemultifactorinfo.getUid());
        return startTask(authoperation);
    }

    /**
     * Sign-in methods from here down attach only the app and an AuthListener and never call
     * execute, since there is no user or callback to attach.
     */
    public final Task<AuthResult> signInWithCredential(FirebaseApp firebaseapp, AuthCredential authcredential, String s, AuthListener authlistener)
    {
        AuthOperation authoperation = new CredentialTenantOperation(authcredential, s);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }

    public final Task<AuthResult> signInWithCustomToken(FirebaseApp firebaseapp, String s, String s1, String s2, AuthListener authlistener)
    {
        // The three strings go to CustomTokenOperation in the order received.
        AuthOperation authoperation = new CustomTokenOperation(s, s1, s2);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }

    public final Task<AuthResult> signInWithEmail(FirebaseApp firebaseapp, EmailAuthCredential emailauthcredential, AuthListener authlistener)
    {
        AuthOperation authoperation = new EmailSignInOperation(emailauthcredential);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }

    public final Task<AuthResult> signInWithEmailLink(FirebaseApp firebaseapp, String s, String s1, AuthListener authlistener)
    {
        AuthOperation authoperation = new EmailLinkAuthOperation(s, s1);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }

    public final Task<AuthResult> signInWithPassword(FirebaseApp firebaseapp, String s, String s1, String s2, AuthListener authlistener)
    {
        AuthOperation authoperation = new EmailPasswordSignInOperation(s, s1, s2);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }

    /**
     * The string comes last in this signature, after the listener, unlike the other sign-in
     * methods.
     */
    public final Task<AuthResult> signInWithToken(FirebaseApp firebaseapp, AuthListener authlistener, String s)
    {
        AuthOperation authoperation = new TokenSignInOperation(s);
        authoperation.setApp(firebaseapp);
        authoperation.setListener(authlistener);
        return startTask(authoperation);
    }
}
