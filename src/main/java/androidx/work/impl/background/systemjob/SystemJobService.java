/*
 * Connects Android JobScheduler to WorkManager: scheduled jobs become WorkManager work, and
 * completed work is reported back to the scheduler. onCreate binds to the WorkManager singleton,
 * builds a launcher on its processor and registers this service as an execution listener. It then
 * runs a reflective check that either reuses a stored result or computes a new one, and compares
 * two values inside it. onStartJob turns the job extras into a WorkGenerationalId, records the
 * JobParameters in mRunningJobs and starts the work; onStopJob and onExecuted remove that entry
 * and its token. Static helpers build strings from byte tables or from char pairs put through
 * sixteen reflective rounds, and two static counter pairs are stepped in many methods to pick
 * between branches.
 */
package androidx.work.impl.background.systemjob;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.work.WorkerParameters;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import core.DecodeState5;
import core.ExecutionListener;
import core.Logger3;
import core.Processor;
import core.ReflectionCache;
import core.StartStopToken;
import core.StartStopTokens;
import core.SystemJobLauncher;
import core.WorkGenerationalId;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.WorkManagerImpl;

/**
 * Implements ExecutionListener so the processor can call onExecuted when a piece of work ends,
 * which is the point where the matching job is finished. The listener is added in onCreate and
 * removed in onDestroy, so the processor never keeps a reference past the service's lifetime.
 */
public class SystemJobService extends JobService implements ExecutionListener {

    /**
     * Four char values set once by initKeys during class initialization and read only in
     * decryptString. The key pair is XORed into the mixing term and the mix pair is passed to the
     * reflective round call. The first pair drives the update of the right half and the second
     * pair drives the update of the left half. They are not final because initKeys assigns them
     * after declaration.
     */
    private static char firstRoundKey;
    private static char secondRoundMix;
    private static char secondRoundKey;
    private static char firstRoundMix;
    /**
     * Byte tables read by the three string builders: TABLE_F by decodeStringF, TABLE_E by
     * decodeStringE at fixed indices in onCreate, and TABLE_A by decodeStringA. Each builder walks
     * its table from an offset derived from its arguments, so changing a table's contents changes
     * every name built from it.
     */
    private static final byte[] TABLE_F = {};
    private static final int OFFSET_F;
    /**
     * Counter pair touched only by decryptString. Each update takes the other member plus a
     * constant, modulo 128, so both stay in 0..127. The parity of the sum decides which way a char
     * pair is read.
     */
    private static int decryptFlowState;
    private static int decryptFlowToggle;
    private static final byte[] TABLE_E;
    private static final int OFFSET_E;
    /**
     * OFFSET_A is copied into the local tableOffset in onCreate. Every decodeStringA start
     * argument there is derived from it by subtracting 2, 3 or 4, so changing it shifts every
     * TABLE_A-based name together.
     */
    private static final byte[] TABLE_A;
    private static final int OFFSET_A;
    /**
     * Shared counter pair read and written by the static initializer, onCreate, getStartStopToken,
     * attachBaseContext and normalizeStopReason. Each write is (other member + constant) % 128, so
     * values stay in 0..127. Because the fields are static, the branch a call takes depends on
     * every earlier call in any instance.
     */
    private static int controlFlowState;
    private static int controlFlowToggle;
    /**
     * Log tag, built in the static block after initKeys has run. Logger3.get() calls throughout
     * the class use this tag.
     */
    private static final String TAG;
    /**
     * Stays null when onCreate caught the IllegalStateException for a plain Application.
     * onStartJob, onStopJob and onDestroy each test it before touching the processor.
     */
    private WorkManagerImpl mWorkManagerImpl;
    /**
     * Built from the same processor that the listener is registered on, so work started through it
     * reports back to onExecuted. It is only set when the WorkManager instance was found.
     */
    private WorkLauncher mWorkLauncher;
    /**
     * Maps each running job's id and generation to the JobParameters that jobFinished needs later.
     * Every access synchronizes on the map itself. A key that is already present makes onStartJob
     * refuse the duplicate start.
     */
    private final Map<WorkGenerationalId, JobParameters> mRunningJobs = new HashMap<>();
    /**
     * tokenFor creates or returns the token used to start the work. remove hands the token back so
     * stopWork can target it. remove returns null when no token was ever issued, which onStopJob
     * uses to skip the launcher stop. Calls on this object happen outside the mRunningJobs lock.
     */
    private final StartStopTokens mStartStopTokens = new StartStopTokens();

    static {
        // Initialization order matters: the tables, offsets and counters are set first, initKeys
        // runs before TAG is built, and the counter step runs last. With controlFlowState at 0,
        // the step gives 0 + 23 = 23, so controlFlowToggle starts at 23.
        OFFSET_F = 204;
        decryptFlowState = 0;
        decryptFlowToggle = 1;
        TABLE_E = new byte[]{};
        OFFSET_E = 230;
        TABLE_A = new byte[]{};
        OFFSET_A = 4;
        controlFlowState = 0;
        controlFlowToggle = 1;
        initKeys();
        TAG = Logger3.tagFor("SystemJobService");
        int flow = controlFlowState + 23;
        controlFlowToggle = flow % 128;
        int parity = flow % 2;
    }

    // Decrypts pairs of chars with sixteen reflective rounds and stores the first length chars in result[0]
    private static void decryptString(int length, char[] encrypted, Object[] result) {
        try {
            int ignored = 2 % 2;
            // The state object carries the read cursor into encrypted. The cursor starts at 0 and
            // is moved on only by the reflective call after each pair, which receives the state as
            // both arguments.
            DecodeState5 state = new DecodeState5();
            // The output buffer has the same size as the input, but only the first length chars
            // become the string. A length larger than the array makes the String constructor throw
            // IndexOutOfBoundsException.
            char[] decrypted = new char[encrypted.length];
            state.index = 0;
            char[] block = new char[2];
            while (state.index < encrypted.length) {
                // Steps the counter before each pair. With decryptFlowToggle at its initial 1,
                // flow is 62, parity is 0, and the else branch runs, reading the two consecutive
                // chars at index and index + 1 and starting at round 0.
                int flow = decryptFlowToggle + 61;
                decryptFlowState = flow % 128;
                int parity = flow % 2;
                // The sum restarts at the same value for every pair and falls by a fixed step
                // after each round. Both half-updates inside a round read the same sum.
                int sum = 58224;
                int round;
                if (parity != 0) {
                    block[0] = encrypted[state.index];
                    block[1] = encrypted[state.index % 0];
                    round = 1;
                } else {
                    block[0] = encrypted[state.index];
                    block[1] = encrypted[state.index + 1];
                    round = 0;
                }
                // The labeled block gives one exit for failures from the reflective calls. A
                // throwable is stored in failure and the code breaks out to the rethrow below. A
                // pair that completes instead breaks out of the while loop.
                while (true) {
                    Throwable failure;
                    invokeFailed: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Java precedence makes this (left + sum) ^ ((left << 4) + key),
                            // because + binds tighter than ^. The key is the char obtained by
                            // XORing the stored char with a long constant and truncating to 16
                            // bits.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x8df8206213ac855eL);
                            int shifted = left >>> 5;
                            char firstMix = SystemJobService.firstRoundMix;
                            char updatedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstMix;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The resolved Method is cached under an int key, so the class
                                // load and getMethod run only the first time. The same key is used
                                // for the second half-update, so whichever site runs first fills
                                // the cache for both.
                                Object method = ReflectionCache.methodCache.get(-342708126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (51987 - ExpandableListView.getPackedPositionChild(0L)),
                                            ExpandableListView.getPackedPositionChild(0L) + 6,
                                            459 - ImageFormat.getBitsPerPixel(0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-342708126, method);
                                }
                                // The reflective result is cast to Character and unboxed. The new
                                // right half is stored before the left update is computed, so the
                                // second half-update in the same round sees the new value;
                                // swapping the order would change the output.
                                updatedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break invokeFailed;
                            }
                            block[1] = updatedRight;
                            char currentLeft = block[0];
                            // Mirrors the right-half update, but mixes the just-updated right half
                            // with the second key and mix. The result replaces the left half.
                            int mixedRight = updatedRight + sum ^ (updatedRight << 4) + (char) (int) (secondRoundKey ^ 0x8df8206213ac855eL);
                            int shiftedRight = updatedRight >>> 5;
                            char secondMix = SystemJobService.secondRoundMix;
                            char updatedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondMix;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methodCache.get(-342708126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (Color.green(0) + 51988),
                                            (android.os.Process.myPid() >> 22) + 5,
                                            Gravity.getAbsoluteGravity(0, 0) + 460))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-342708126, method);
                                }
                                updatedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break invokeFailed;
                            }
                            block[0] = updatedLeft;
                            // After both halves are updated, the sum takes its step and the round
                            // advances. Once the round reaches 16, control falls through to store
                            // the pair.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Writes the finished pair back at the same two positions it was read
                        // from. An input array of odd length makes the second write go out of
                        // bounds on the last pair.
                        decrypted[state.index] = block[0];
                        decrypted[state.index + 1] = block[1];
                        try {
                            // Passes the shared state twice to a reflectively resolved static
                            // method. Its name is built once by decodeStringF, and the Method is
                            // then cached under its own key.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-81378644);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4032);
                                int classLength = 4 - android.os.Process.getGidForName("");
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                        361 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte start = (byte) 0;
                                byte seed = (byte) (start - 1);
                                Object[] methodName = new Object[1];
                                decodeStringF(start, seed, (byte) (seed + 1), methodName);
                                method = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-81378644, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the inner loop after the pair is stored, returning to the
                            // outer loop, which rechecks the cursor against the array length.
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Method.invoke wraps a callee's exception in InvocationTargetException.
                    // Rethrowing the cause, when there is one, surfaces the callee's own exception
                    // instead of the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // The string goes back through result[0] because the method returns void. Callers
            // allocate a one-element Object array and cast the element to String.
            String text = new String(decrypted, 0, length);
            int flow = decryptFlowState + 83;
            decryptFlowToggle = flow % 128;
            int parity = flow % 2;
            result[0] = text;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves the method through sneakyThrow
            // unchanged, so callers see the original type even though none is declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        // The whole body sits in one try so that the checked exceptions thrown by the reflective
        // calls can leave through sneakyThrow without a throws clause on the override.
        try {
            int ignored = 2 % 2;
            // The superclass onCreate runs first so the Service is fully set up before
            // getApplicationContext is used.
            super.onCreate();
            try {
                // The launcher and the listener are both built on the same processor, so work the
                // launcher starts ends in a call to onExecuted on this service.
                this.mWorkManagerImpl = WorkManagerImpl.getInstance(getApplicationContext());
                Processor processor = this.mWorkManagerImpl.processor;
                this.mWorkLauncher = new SystemJobLauncher(processor, this.mWorkManagerImpl.workTaskExecutor);
                processor.addExecutionListener(this);
            } catch (IllegalStateException e) {
                // The exact class is compared, not assignability. For a plain Application the
                // warning is logged and both fields stay null, and the job callbacks later see
                // that. Any subclass gets the exception rethrown instead.
                if (Application.class.equals(getApplication().getClass())) {
                    Logger3.get().warning(TAG, "Could not find WorkManager instance; this may be because an auto-backup is in progress. Ignoring JobScheduler commands for now. Please make sure that you are initializing WorkManager if you have manually disabled WorkManagerInitializer.");
                } else {
                    // The rethrow keeps the original exception as its cause but carries an empty
                    // message.
                    throw new IllegalStateException("", e);
                }
            }
            // Obfuscated runtime check: a stored result is reused while its stamp is recent, otherwise it is computed and stored again
            Throwable failure;
            // Control layout of the check: computeFresh is left when the stored stamp is -1 or too
            // old; haveFirstResult is reached with a usable firstResult; failed collects any
            // throwable from the reflective calls and rethrows it at the end.
            failed: {
                int tableOffset;
                Object[] firstResult;
                haveFirstResult: {
                    computeFresh: {
                        try {
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Loads a holder class through ReflectionCache.loadClass and reads a
                            // public static long field from it. The field name is built by
                            // decodeStringA from offsets derived from tableOffset.
                            Class stateClass = (Class) ReflectionCache.loadClass((char) (packedGroup < 0L ? -1
                                    : packedGroup == 0L ? 0 : 1), AndroidCharacter.getMirror('0') - 43,
                                    325 - (KeyEvent.getMaxKeyCode() >> 16));
                            tableOffset = OFFSET_A;
                            byte start = (byte) (tableOffset - 3);
                            byte seed = (byte) (start + 2);
                            Object[] fieldName = new Object[1];
                            decodeStringA(start, seed, (byte) (seed - 1), fieldName);
                            long stamp = stateClass.getField((String) fieldName[0]).getLong(null);
                            // A stored stamp of -1 means nothing has been saved yet. In that case
                            // the lookup stops and a new result is computed.
                            if (stamp == -1L) {
                                break computeFresh;
                            }
                            // The length is the first three chars of an app string resource plus
                            // 19, which is 22 whenever that string has at least three chars. A
                            // shorter string makes substring throw, and the catch below turns that
                            // into a RuntimeException.
                            int classNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018250).substring(0, 3).length() + 19;
                            char[] encryptedClassName = {};
                            Object[] className = new Object[1];
                            decryptString(classNameLength, encryptedClassName, className);
                            Class<?> decodedClass = Class.forName((String) className[0]);
                            // This length depends on the package name's second code point minus
                            // 88, so renaming the package changes the length passed to
                            // decryptString.
                            int methodNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(1) - 88;
                            char[] encryptedMethodName = {};
                            Object[] methodName = new Object[1];
                            decryptString(methodNameLength, encryptedMethodName, methodName);
                            // The stored result is reused while stamp + 1902 is not below the
                            // value the reflected reader returns. For example, with stamp 1000, a
                            // reading of 2902 keeps the stored result, and 2903 forces a new
                            // computation.
                            if (stamp + 1902L < ((Long) decodedClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break computeFresh;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // Reuse path: reads the stored Object from a second static field. Its name
                        // comes from tableOffset - 4, which gives a different name than the stamp
                        // field.
                        char cachedKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int cachedLength = 4 - (byte) KeyEvent.getModifierMetaStateMask();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class stateClass = (Class) ReflectionCache.loadClass(cachedKey, cachedLength,
                                325 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte start = (byte) (tableOffset - 4);
                        byte seed = (byte) (start + 3);
                        Object[] fieldName = new Object[1];
                        decodeStringA(start, seed, (byte) (seed - 1), fieldName);
                        Object cached = stateClass.getField((String) fieldName[0]).get(null);
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            // A fixed int and 0 go to a reflected (int, int) method. The int it
                            // returns is passed with the stored array to a second reflected method
                            // taking (Object[], int). That call's Object[] result becomes
                            // firstResult.
                            keyArgs[0] = 1072707369;
                            Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                            if (keyMethod == null) {
                                char innerKey = (char) (420 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                int innerLength = 4 - ExpandableListView.getPackedPositionChild(0L);
                                float minVolume = AudioTrack.getMinVolume();
                                Class innerClass = (Class) ReflectionCache.loadClass(innerKey, innerLength,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30);
                                byte innerStart = (byte) (tableOffset - 2);
                                byte innerSeed = (byte) (innerStart - 2);
                                Object[] methodName = new Object[1];
                                decodeStringA(innerStart, innerSeed, (byte) (innerSeed + 1), methodName);
                                keyMethod = innerClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(2063630291, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] unwrapArgs = new Object[2];
                            unwrapArgs[1] = key;
                            unwrapArgs[0] = cached;
                            Object unwrapMethod = ReflectionCache.methodCache.get(2089142464);
                            if (unwrapMethod == null) {
                                unwrapMethod = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (android.os.Process.myTid() >> 22) + 500))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(2089142464, unwrapMethod);
                            }
                            // Breaking to haveFirstResult skips the recomputation and the store
                            // below, so the stored array and stamp are left unchanged.
                            firstResult = (Object[]) ((Method) unwrapMethod).invoke(null, unwrapArgs);
                            break haveFirstResult;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    // Compute path: when the base context is not attached yet, a decrypted static
                    // method is invoked to get a Context. Either way the application context is
                    // used from then on, so a null stays null.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int flow = controlFlowToggle + 101;
                        controlFlowState = flow % 128;
                        int parity = flow % 2;
                        int classNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(0) - 89;
                        char[] encryptedClassName = {};
                        Object[] className = new Object[1];
                        decryptString(classNameLength, encryptedClassName, className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        int methodNameLength = 66 - AndroidCharacter.getMirror('0');
                        char[] encryptedMethodName = {};
                        Object[] methodName = new Object[1];
                        decryptString(methodNameLength, encryptedMethodName, methodName);
                        baseContext = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    // The class name and method name use the same length, the package name's sixth
                    // code point minus 89. The method receives this service and returns an int
                    // used as objectKey.
                    int classNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(5) - 89;
                    char[] encryptedClassName = {};
                    Object[] className = new Object[1];
                    decryptString(classNameLength, encryptedClassName, className);
                    Class<?> decodedClass = Class.forName((String) className[0]);
                    int methodNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(5) - 89;
                    char[] encryptedMethodName = {};
                    Object[] methodName = new Object[1];
                    decryptString(methodNameLength, encryptedMethodName, methodName);
                    int objectKey = ((Integer) decodedClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    storeSkipped: {
                        try {
                            // The compute method takes (Context, int, int): the application
                            // context, objectKey and a fixed int. Its Object[] result becomes
                            // firstResult, with the same layout as a stored result.
                            Object[] computeArgs = new Object[3];
                            computeArgs[2] = 1072707369;
                            computeArgs[1] = objectKey;
                            computeArgs[0] = baseContext;
                            Object computeMethod = ReflectionCache.methodCache.get(-409293866);
                            if (computeMethod == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                        4 - TextUtils.lastIndexOf("", '0', 0, 0), 325 - View.MeasureSpec.getSize(0));
                                byte start = (byte) (tableOffset - 3);
                                byte seed = (byte) (start + 1);
                                Object[] computeName = new Object[1];
                                decodeStringA(start, seed, (byte) (seed - 2), computeName);
                                computeMethod = targetClass.getMethod((String) computeName[0], Context.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-409293866, computeMethod);
                            }
                            firstResult = (Object[]) ((Method) computeMethod).invoke(null, computeArgs);
                            // With no context, the fresh result is still compared below but is not
                            // stored, and neither is a stamp, so the next onCreate computes again.
                            if (baseContext == null) {
                                break storeSkipped;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int flow = controlFlowToggle + 33;
                        controlFlowState = flow % 128;
                        int parity = flow % 2;
                        float minVolume = AudioTrack.getMinVolume();
                        // Stores the new result into the static field that the reuse path reads.
                        // The field name is decoded with the same arguments, so both paths address
                        // the same field.
                        Class resultHolder = (Class) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                TextUtils.indexOf("", "") + 5, (android.os.Process.myTid() >> 22) + 325);
                        byte start = (byte) (tableOffset - 4);
                        byte seed = (byte) (start + 3);
                        Object[] resultField = new Object[1];
                        decodeStringA(start, seed, (byte) (seed - 1), resultField);
                        resultHolder.getField((String) resultField[0]).set(null, firstResult);
                        long currentValue;
                        try {
                            int sourceNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018332).substring(0, 1).length() + 21;
                            char[] encryptedSourceName = {};
                            Object[] sourceName = new Object[1];
                            decryptString(sourceNameLength, encryptedSourceName, sourceName);
                            Class<?> sourceClass = Class.forName((String) sourceName[0]);
                            int readerNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(7) - 100;
                            char[] encryptedReaderName = {};
                            Object[] readerName = new Object[1];
                            decryptString(readerNameLength, encryptedReaderName, readerName);
                            currentValue = ((Long) sourceClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // The stamp is set to the reader's current value, so the freshness test in
                        // a later onCreate measures from this moment.
                        Long stamp = currentValue;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class stampHolder = (Class) ReflectionCache.loadClass((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                5 - Color.argb(0, 0, 0, 0), (android.os.Process.myPid() >> 22) + 325);
                        byte stampStart = (byte) (tableOffset - 3);
                        byte stampSeed = (byte) (stampStart + 2);
                        Object[] stampField = new Object[1];
                        decodeStringA(stampStart, stampSeed, (byte) (stampSeed - 1), stampField);
                        stampHolder.getField((String) stampField[0]).set(null, stamp);
                        int nextFlow = controlFlowToggle + 119;
                        controlFlowState = nextFlow % 128;
                        int nextParity = nextFlow % 2;
                    }
                }
                // The result array holds single-element int arrays: element 0 and element 1 are
                // compared, and element 2 carries a token for the unwrap calls that follow. A
                // result with fewer than three elements, or of another layout, fails with an
                // exception here.
                int expected = ((int[]) firstResult[1])[0];
                int actual = ((int[]) firstResult[0])[0];
                // When the two values are equal, the token goes through the same key-then-unwrap
                // pair of reflective calls as the reuse path, with firstResult as the array. The
                // return value is discarded.
                if (actual == expected) {
                    int token = ((int[]) firstResult[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = token;
                        Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                        if (keyMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (420
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5,
                                    30 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte start = (byte) (tableOffset - 2);
                            byte seed = (byte) (start - 2);
                            Object[] methodName = new Object[1];
                            decodeStringA(start, seed, (byte) (seed + 1), methodName);
                            keyMethod = targetClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] unwrapArgs = new Object[2];
                        unwrapArgs[1] = key;
                        unwrapArgs[0] = firstResult;
                        Object unwrapMethod = ReflectionCache.methodCache.get(2089142464);
                        if (unwrapMethod == null) {
                            unwrapMethod = ((Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    TextUtils.indexOf("", '0') + 6,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 500))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, unwrapMethod);
                        }
                        ((Method) unwrapMethod).invoke(null, unwrapArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                } else {
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    // The unequal branch ends with the same token unwrap as the equal branch, with
                    // the same cache keys and argument order.
                    int token = ((int[]) firstResult[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = token;
                        Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                        if (keyMethod == null) {
                            char classKey = (char) (View.combineMeasuredStates(0, 0) + 420);
                            int classLength = View.getDefaultSize(0, 0) + 5;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class targetClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                    30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte start = (byte) (tableOffset - 2);
                            byte seed = (byte) (start - 2);
                            Object[] methodName = new Object[1];
                            decodeStringA(start, seed, (byte) (seed + 1), methodName);
                            keyMethod = targetClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] unwrapArgs = new Object[2];
                        unwrapArgs[1] = key;
                        unwrapArgs[0] = firstResult;
                        Object unwrapMethod = ReflectionCache.methodCache.get(2089142464);
                        if (unwrapMethod == null) {
                            unwrapMethod = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    5 - ExpandableListView.getPackedPositionGroup(0L),
                                    (android.os.Process.myTid() >> 22) + 500)).getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, unwrapMethod);
                        }
                        ((Method) unwrapMethod).invoke(null, unwrapArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                }
                // Reached when reading the second stamp, or its reader, throws. Leaving this block
                // ends at the RuntimeException after it, so such failures never reach the failed
                // handler.
                lookupFailed: {
                    long stamp;
                    Exception lookupError;
                    try {
                        char classKey = (char) (android.os.Process.myTid() >> 22);
                        int classLength = TextUtils.lastIndexOf("", '0', 0, 0) + 6;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class stateClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35);
                        byte start = (byte) (tableOffset - 3);
                        byte seed = (byte) (start + 2);
                        Object[] fieldName = new Object[1];
                        decodeStringA(start, seed, (byte) (seed - 1), fieldName);
                        // The field name here is decoded with the same tableOffset-based arguments
                        // as the first stamp read.
                        stamp = stateClass.getField((String) fieldName[0]).getLong(null);
                    } catch (Exception caught) {
                        lookupError = caught;
                        break lookupFailed;
                    }
                    Object[] secondResult;
                    haveSecondResult: {
                        if (stamp != -1L) {
                            int flow = controlFlowToggle + 67;
                            controlFlowState = flow % 128;
                            int parity = flow % 2;
                            // The second check allows a window of 1942 instead of 1902. With stamp
                            // 1000, a reading of 2942 reuses the stored result and 2943
                            // recomputes.
                            long deadline = stamp + 1942L;
                            long currentValue;
                            try {
                                int classNameLength = ExpandableListView.getPackedPositionType(0L) + 22;
                                char[] encryptedClassName = {};
                                Object[] className = new Object[1];
                                decryptString(classNameLength, encryptedClassName, className);
                                Class<?> decodedClass = Class.forName((String) className[0]);
                                int methodNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(2132017186).substring(0, 8).codePointAt(5) - 82;
                                char[] encryptedMethodName = {};
                                Object[] methodName = new Object[1];
                                decryptString(methodNameLength, encryptedMethodName, methodName);
                                currentValue = ((Long) decodedClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                            } catch (Exception caught) {
                                lookupError = caught;
                                break lookupFailed;
                            }
                            // On reuse, the counter's parity chooses between two blocks that
                            // differ only in how the loadClass arguments are written. Both fill
                            // and read the cache keys 1867116786 and -1757313604, so the same
                            // Methods are used whichever block runs first.
                            if (deadline >= currentValue) {
                                int branch = controlFlowToggle + 65;
                                controlFlowState = branch % 128;
                                Object unwrapped;
                                if (branch % 2 != 0) {
                                    char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class stateClass = (Class) ReflectionCache.loadClass(classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5,
                                            35 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte start = (byte) (tableOffset - 4);
                                    byte seed = (byte) (start + 3);
                                    Object[] fieldName = new Object[1];
                                    decodeStringA(start, seed, (byte) (seed - 1), fieldName);
                                    Object cached = stateClass.getField((String) fieldName[0]).get(null);
                                    try {
                                        Object[] keyArgs = new Object[2];
                                        keyArgs[1] = 0;
                                        // This check passes 1993064545 where the first check
                                        // passed 1072707369, and uses different cache keys, so its
                                        // key and unwrap Methods are resolved separately from the
                                        // first check's.
                                        keyArgs[0] = 1993064545;
                                        Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                                        if (keyMethod == null) {
                                            char innerKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                            long packedChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            Class innerClass = (Class) ReflectionCache.loadClass(innerKey,
                                                    (packedChild < 0L ? -1
                                                    : packedChild == 0L ? 0 : 1) + 6,
                                                    35 - ExpandableListView.getPackedPositionGroup(0L));
                                            byte innerStart = (byte) (tableOffset - 2);
                                            byte innerSeed = (byte) (innerStart - 2);
                                            Object[] methodName = new Object[1];
                                            decodeStringA(innerStart, innerSeed, (byte) (innerSeed + 1), methodName);
                                            keyMethod = innerClass.getMethod((String) methodName[0], int.class, int.class);
                                            ReflectionCache.methodCache.put(1867116786, keyMethod);
                                        }
                                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                        Object[] unwrapArgs = new Object[2];
                                        unwrapArgs[1] = key;
                                        unwrapArgs[0] = cached;
                                        Object unwrapMethod = ReflectionCache.methodCache.get(-1757313604);
                                        if (unwrapMethod == null) {
                                            char innerKey = (char) (62958
                                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                            int innerLength = 5 - View.getDefaultSize(0, 0);
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            unwrapMethod = ((Class) ReflectionCache.loadClass(innerKey, innerLength,
                                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 470))
                                                    .getMethod("", Object[].class, int.class);
                                            ReflectionCache.methodCache.put(-1757313604, unwrapMethod);
                                        }
                                        unwrapped = ((Method) unwrapMethod).invoke(null, unwrapArgs);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                } else {
                                    Class stateClass = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid() >> 22),
                                            View.resolveSize(0, 0) + 5, AndroidCharacter.getMirror('0') - 13);
                                    byte start = (byte) (tableOffset - 4);
                                    byte seed = (byte) (start + 3);
                                    Object[] fieldName = new Object[1];
                                    decodeStringA(start, seed, (byte) (seed - 1), fieldName);
                                    Object cached = stateClass.getField((String) fieldName[0]).get(null);
                                    try {
                                        Object[] keyArgs = new Object[2];
                                        keyArgs[1] = 0;
                                        keyArgs[0] = 1993064545;
                                        Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                                        if (keyMethod == null) {
                                            Class innerClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                    4 - TextUtils.lastIndexOf("", '0', 0),
                                                    35 - KeyEvent.keyCodeFromString(""));
                                            byte innerStart = (byte) (tableOffset - 2);
                                            byte innerSeed = (byte) (innerStart - 2);
                                            Object[] methodName = new Object[1];
                                            decodeStringA(innerStart, innerSeed, (byte) (innerSeed + 1), methodName);
                                            keyMethod = innerClass.getMethod((String) methodName[0], int.class, int.class);
                                            ReflectionCache.methodCache.put(1867116786, keyMethod);
                                        }
                                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                        Object[] unwrapArgs = new Object[2];
                                        unwrapArgs[1] = key;
                                        unwrapArgs[0] = cached;
                                        Object unwrapMethod = ReflectionCache.methodCache.get(-1757313604);
                                        if (unwrapMethod == null) {
                                            unwrapMethod = ((Class) ReflectionCache.loadClass((char) (62958 - TextUtils.getOffsetAfter("", 0)),
                                                    Color.blue(0) + 5, 469 - TextUtils.lastIndexOf("", '0')))
                                                    .getMethod("", Object[].class, int.class);
                                            ReflectionCache.methodCache.put(-1757313604, unwrapMethod);
                                        }
                                        unwrapped = ((Method) unwrapMethod).invoke(null, unwrapArgs);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    // The unwrapped value becomes secondResult. Breaking to
                                    // haveSecondResult skips both the recomputation and the store
                                    // below.
                                    secondResult = (Object[]) unwrapped;
                                    break haveSecondResult;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                            }
                        }
                        // Second compute path, built like the first: get the context, fall back to
                        // a decrypted static getter, then take the application context.
                        Context baseContext = getBaseContext();
                        if (baseContext == null) {
                            int classNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018339).substring(0, 1).codePointAt(0) - 29;
                            char[] encryptedClassName = {};
                            Object[] className = new Object[1];
                            decryptString(classNameLength, encryptedClassName, className);
                            Class<?> contextClass = Class.forName((String) className[0]);
                            int methodNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017806).substring(0, 5).length() + 13;
                            char[] encryptedMethodName = {};
                            Object[] methodName = new Object[1];
                            decryptString(methodNameLength, encryptedMethodName, methodName);
                            baseContext = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, null);
                        }
                        if (baseContext != null) {
                            baseContext = baseContext.getApplicationContext();
                        }
                        int classNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) - 99;
                        char[] encryptedClassName = {};
                        Object[] className = new Object[1];
                        decryptString(classNameLength, encryptedClassName, className);
                        Class<?> decodedClass = Class.forName((String) className[0]);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int methodNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
                        char[] encryptedMethodName = {};
                        Object[] methodName = new Object[1];
                        decryptString(methodNameLength, encryptedMethodName, methodName);
                        int objectKey = ((Integer) decodedClass.getMethod((String) methodName[0], Object.class).invoke(null, this))
                                .intValue();
                        // Two decrypted strings are gathered into the names array passed to the
                        // compute method. The second length is 1 + 63 = 64 whenever that string
                        // resource has at least nine chars; a shorter one makes substring throw.
                        int firstNameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 64;
                        char[] encryptedFirstName = {};
                        String[] names = new String[2];
                        Object[] firstName = new Object[1];
                        decryptString(firstNameLength, encryptedFirstName, firstName);
                        names[0] = (String) firstName[0];
                        int secondNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017609)
                                .substring(8, 9).length() + 63;
                        char[] encryptedSecondName = {};
                        Object[] secondName = new Object[1];
                        decryptString(secondNameLength, encryptedSecondName, secondName);
                        names[1] = (String) secondName[0];
                        try {
                            // The five arguments line up with the (Context, String[], int, int,
                            // int) lookup: context, names, objectKey, the literal 1 and the fixed
                            // int for this check.
                            Object[] computeArgs = new Object[5];
                            computeArgs[4] = 1993064545;
                            computeArgs[3] = 1;
                            computeArgs[2] = objectKey;
                            computeArgs[1] = names;
                            computeArgs[0] = baseContext;
                            Object computeMethod = ReflectionCache.methodCache.get(698878527);
                            if (computeMethod == null) {
                                char innerKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                int innerLength = -16777211 - Color.rgb(0, 0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class innerClass = (Class) ReflectionCache.loadClass(innerKey, innerLength,
                                        36
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte start = (byte) (tableOffset - 3);
                                byte seed = (byte) start;
                                Object[] computeName = new Object[1];
                                decodeStringA(start, seed, (byte) (seed - 1), computeName);
                                computeMethod = innerClass.getMethod((String) computeName[0], Context.class, String[].class, int.class, int.class,
                                        int.class);
                                ReflectionCache.methodCache.put(698878527, computeMethod);
                            }
                            secondResult = (Object[]) ((Method) computeMethod).invoke(null, computeArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int storedExpected = ((int[]) secondResult[1])[0];
                        int storedActual = ((int[]) secondResult[0])[0];
                        // As in the first check, the result and a new stamp are stored only when a
                        // context was found. Otherwise the next onCreate computes again.
                        if (baseContext != null) {
                            Class resultHolder = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    53 - AndroidCharacter.getMirror('0'),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35);
                            byte start = (byte) (tableOffset - 4);
                            byte seed = (byte) (start + 3);
                            Object[] resultField = new Object[1];
                            decodeStringA(start, seed, (byte) (seed - 1), resultField);
                            resultHolder.getField((String) resultField[0]).set(null, secondResult);
                            long currentValue;
                            try {
                                // The holder class name length comes from a platform call and the
                                // reader name length from the package name length plus 6, so both
                                // depend on the runtime environment.
                                int sourceNameLength = 22 - View.resolveSizeAndState(0, 0, 0);
                                char[] encryptedSourceName = {};
                                Object[] sourceName = new Object[1];
                                decryptString(sourceNameLength, encryptedSourceName, sourceName);
                                Class<?> sourceClass = Class.forName((String) sourceName[0]);
                                int readerNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getPackageName().length() + 6;
                                char[] encryptedReaderName = {};
                                Object[] readerName = new Object[1];
                                decryptString(readerNameLength, encryptedReaderName, readerName);
                                currentValue = ((Long) sourceClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
                            } catch (Exception caught) {
                                throw new RuntimeException();
                            }
                            Long newStamp = currentValue;
                            Class stampHolder = (Class) ReflectionCache.loadClass((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    (android.os.Process.myPid() >> 22) + 5, TextUtils.getOffsetAfter("", 0) + 35);
                            byte stampStart = (byte) (tableOffset - 3);
                            byte stampSeed = (byte) (stampStart + 2);
                            Object[] stampField = new Object[1];
                            decodeStringA(stampStart, stampSeed, (byte) (stampSeed - 1), stampField);
                            stampHolder.getField((String) stampField[0]).set(null, newStamp);
                        }
                    }
                    int secondExpected = ((int[]) secondResult[1])[0];
                    int secondActual = ((int[]) secondResult[0])[0];
                    // When the two values match, the counter's parity picks which element of the
                    // first unwrapped array holds the inner token: index 5 in one branch, index 2
                    // in the other. Both branches then unwrap twice and return.
                    if (secondActual == secondExpected) {
                        int flow = controlFlowToggle + 75;
                        controlFlowState = flow % 128;
                        if (flow % 2 != 0) {
                            int token = ((int[]) secondResult[2])[0];
                            Object[] unwrappedResult;
                            try {
                                Object[] keyArgs = new Object[2];
                                keyArgs[1] = 0;
                                keyArgs[0] = token;
                                Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                                if (keyMethod == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) Color.argb(0, 0, 0, 0),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5,
                                            35 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte start = (byte) (tableOffset - 2);
                                    byte seed = (byte) (start - 2);
                                    Object[] methodName = new Object[1];
                                    decodeStringA(start, seed, (byte) (seed + 1), methodName);
                                    keyMethod = targetClass.getMethod((String) methodName[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1867116786, keyMethod);
                                }
                                int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] unwrapArgs = new Object[2];
                                unwrapArgs[1] = key;
                                unwrapArgs[0] = secondResult;
                                Object unwrapMethod = ReflectionCache.methodCache.get(-1757313604);
                                if (unwrapMethod == null) {
                                    char classKey = (char) (62958 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    int classLength = 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    unwrapMethod = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                            471 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(-1757313604, unwrapMethod);
                                }
                                unwrappedResult = (Object[]) ((Method) unwrapMethod).invoke(null, unwrapArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            // The inner token comes from index 5 of the array returned by the
                            // first unwrap. It is put through the same key and unwrap calls, with
                            // the unwrapped array as input.
                            int innerToken = ((int[]) unwrappedResult[5])[0];
                            try {
                                Object[] keyArgs = new Object[2];
                                keyArgs[1] = 0;
                                keyArgs[0] = innerToken;
                                Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                                if (keyMethod == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                            View.combineMeasuredStates(0, 0) + 5,
                                            35 - View.resolveSizeAndState(0, 0, 0));
                                    byte start = (byte) (tableOffset - 2);
                                    byte seed = (byte) (start - 2);
                                    Object[] methodName = new Object[1];
                                    decodeStringA(start, seed, (byte) (seed + 1), methodName);
                                    keyMethod = targetClass.getMethod((String) methodName[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1867116786, keyMethod);
                                }
                                int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] unwrapArgs = new Object[2];
                                unwrapArgs[1] = key;
                                unwrapArgs[0] = unwrappedResult;
                                Object unwrapMethod = ReflectionCache.methodCache.get(-1757313604);
                                if (unwrapMethod == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    unwrapMethod = ((Class) ReflectionCache.loadClass((char) (62959
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            5 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            TextUtils.getOffsetAfter("", 0) + 470))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(-1757313604, unwrapMethod);
                                }
                                ((Method) unwrapMethod).invoke(null, unwrapArgs);
                                // One of only two normal exits from onCreate. Every other path
                                // through the check ends by throwing, so the service is created
                                // only when the second result's two values match.
                                return;
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                        }
                        int token = ((int[]) secondResult[2])[0];
                        Object[] unwrappedResult;
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = token;
                            Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                            if (keyMethod == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0, 0),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 5,
                                        ExpandableListView.getPackedPositionType(0L) + 35);
                                byte start = (byte) (tableOffset - 2);
                                byte seed = (byte) (start - 2);
                                Object[] methodName = new Object[1];
                                decodeStringA(start, seed, (byte) (seed + 1), methodName);
                                keyMethod = targetClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] unwrapArgs = new Object[2];
                            unwrapArgs[1] = key;
                            unwrapArgs[0] = secondResult;
                            Object unwrapMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (unwrapMethod == null) {
                                unwrapMethod = ((Class) ReflectionCache.loadClass((char) (Gravity.getAbsoluteGravity(0, 0) + 62958),
                                        View.resolveSizeAndState(0, 0, 0) + 5, 469 - TextUtils.lastIndexOf("", '0')))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, unwrapMethod);
                            }
                            unwrappedResult = (Object[]) ((Method) unwrapMethod).invoke(null, unwrapArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        // This branch reads the inner token from index 2 of the unwrapped array,
                        // not index 5. Otherwise it repeats the other branch's double unwrap.
                        int innerToken = ((int[]) unwrappedResult[2])[0];
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = innerToken;
                            Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                            if (keyMethod == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        (android.os.Process.myTid() >> 22) + 5,
                                        35 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte start = (byte) (tableOffset - 2);
                                byte seed = (byte) (start - 2);
                                Object[] methodName = new Object[1];
                                decodeStringA(start, seed, (byte) (seed + 1), methodName);
                                keyMethod = targetClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] unwrapArgs = new Object[2];
                            unwrapArgs[1] = key;
                            unwrapArgs[0] = unwrappedResult;
                            Object unwrapMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (unwrapMethod == null) {
                                char classKey = (char) (62958 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                unwrapMethod = ((Class) ReflectionCache.loadClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5,
                                        TextUtils.getOffsetBefore("", 0) + 470))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, unwrapMethod);
                            }
                            ((Method) unwrapMethod).invoke(null, unwrapArgs);
                            // The second normal exit from onCreate, reached through the other
                            // parity branch.
                            return;
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    // The int XOR of the two values is widened with sign extension before the long
                    // XOR. For example, expected 5 and actual 3 give 6 in the low 32 bits with the
                    // constant's high word unchanged. A negative XOR fills the high word with
                    // ones, which flips the constant's high bits.
                    long checkValue = secondExpected ^ secondActual ^ 0x58d4574100000000L;
                    try {
                        Object[] targetArgs = new Object[2];
                        targetArgs[1] = 1490310913L;
                        targetArgs[0] = checkValue;
                        // The class name and method name are both decoded from the bytes at
                        // TABLE_E indices 95, 65 and 44. The method name uses the same bytes with
                        // the first two swapped.
                        byte[] table = TABLE_E;
                        byte classFirst = (byte) table[95];
                        byte classSecond = (byte) table[65];
                        byte classThird = (byte) table[44];
                        Object[] className = new Object[1];
                        decodeStringE(classFirst, classSecond, classThird, className);
                        Class<?> targetClass = Class.forName((String) className[0]);
                        byte methodFirst = (byte) table[65];
                        byte methodSecond = (byte) table[95];
                        byte methodThird = (byte) table[44];
                        Object[] methodName = new Object[1];
                        decodeStringE(methodFirst, methodSecond, methodThird, methodName);
                        // The reflected (long, long) method receives the combined value and a
                        // fixed long. Failures here are rethrown directly, with the cause
                        // unwrapped, rather than routed through the failed handler.
                        targetClass.getMethod((String) methodName[0], long.class, long.class).invoke(null, targetArgs);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    // After that call, the token from element 2 goes through the usual
                    // key-then-unwrap pair with secondResult.
                    int token = ((int[]) secondResult[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = token;
                        Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                        if (keyMethod == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                    4 - TextUtils.indexOf("", '0'), 35 - ExpandableListView.getPackedPositionGroup(0L));
                            byte start = (byte) (tableOffset - 2);
                            byte seed = (byte) (start - 2);
                            Object[] methodName = new Object[1];
                            decodeStringA(start, seed, (byte) (seed + 1), methodName);
                            keyMethod = targetClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] unwrapArgs = new Object[2];
                        unwrapArgs[1] = key;
                        unwrapArgs[0] = secondResult;
                        Object unwrapMethod = ReflectionCache.methodCache.get(-1757313604);
                        if (unwrapMethod == null) {
                            unwrapMethod = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 62958),
                                    Color.green(0) + 5, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 470))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, unwrapMethod);
                        }
                        ((Method) unwrapMethod).invoke(null, unwrapArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    throw null;
                }
                throw new RuntimeException();
            }
            // Common exit for every failure collected in failed. As in decryptString, the cause is
            // preferred so that the callee's exception surfaces rather than
            // InvocationTargetException.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        // The superclass teardown runs first. The listener is removed under the processor's lock,
        // the same monitor that guards its listener list, and only when onCreate found a
        // WorkManager instance.
        super.onDestroy();
        WorkManagerImpl workManagerImpl = this.mWorkManagerImpl;
        if (workManagerImpl != null) {
            Processor processor = workManagerImpl.processor;
            synchronized (processor.lock) {
                processor.listeners.remove(this);
            }
        }
    }

    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters jobParameters) {
        // Without a WorkManager instance, the job is finished with a reschedule request and false
        // is returned, telling JobScheduler that nothing keeps running for this call.
        if (this.mWorkManagerImpl == null) {
            Logger3.get();
            jobFinished(jobParameters, true);
            return false;
        }
        // Returns null when the extras are missing or lack the work spec id. Such jobs are logged
        // and dropped without a reschedule request.
        WorkGenerationalId token$androidx_work_runtime = getStartStopToken(jobParameters);
        if (token$androidx_work_runtime == null) {
            Logger3.get().error(TAG, "WorkSpec id not found!");
            return false;
        }
        synchronized (this.mRunningJobs) {
            // A job whose id and generation are already in the map is refused with false, so one
            // WorkGenerationalId never has two JobParameters or two start requests. The check and
            // the put share one lock so two concurrent starts cannot both pass.
            if (this.mRunningJobs.containsKey(token$androidx_work_runtime)) {
                Logger3.get();
                return false;
            }
            Logger3.get();
            this.mRunningJobs.put(token$androidx_work_runtime, jobParameters);
        }
        WorkerParameters.RuntimeExtras runtimeExtras = new WorkerParameters.RuntimeExtras();
        // Triggered content URIs and authorities are copied into the runtime extras only when the
        // job has them, so a worker sees null, not an empty list, for jobs without content
        // triggers.
        if (TriggeredUris.getTriggeredContentUris(jobParameters) != null) {
            runtimeExtras.triggeredContentUris = Arrays.asList(TriggeredUris.getTriggeredContentUris(jobParameters));
        }
        if (TriggeredUris.getTriggeredContentAuthorities(jobParameters) != null) {
            runtimeExtras.triggeredContentAuthorities = Arrays.asList(TriggeredUris.getTriggeredContentAuthorities(jobParameters));
        }
        // Network information is only read on API 28 and later. On older versions the runtime
        // extras leave the network unset.
        if (Build.VERSION.SDK_INT >= 28) {
            runtimeExtras.network = NetworkHelper.getNetwork(jobParameters);
        }
        // Returning true tells JobScheduler the job keeps running after this call. The matching
        // jobFinished comes from onExecuted once the processor reports the work as done.
        this.mWorkLauncher.startWork(this.mStartStopTokens.tokenFor(token$androidx_work_runtime), runtimeExtras);
        return true;
    }

    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters jobParameters) {
        // Without a WorkManager instance there is nothing to stop, and true is returned so the
        // system reschedules the job.
        if (this.mWorkManagerImpl == null) {
            Logger3.get();
            return true;
        }
        WorkGenerationalId token$androidx_work_runtime = getStartStopToken(jobParameters);
        if (token$androidx_work_runtime == null) {
            Logger3.get().error(TAG, "WorkSpec id not found!");
            return false;
        }
        Logger3.get();
        // The map entry is removed before the work is stopped, so an onExecuted that arrives
        // afterwards finds no JobParameters and does not call jobFinished for a job the system
        // already stopped.
        synchronized (this.mRunningJobs) {
            this.mRunningJobs.remove(token$androidx_work_runtime);
        }
        StartStopToken remove = this.mStartStopTokens.remove(token$androidx_work_runtime);
        // The launcher stop runs only if a token was issued. Below API 31, -512 is passed as the
        // stop reason, the same value normalizeStopReason returns for reasons it does not keep.
        if (remove != null) {
            int stopReason = -512;
            if (Build.VERSION.SDK_INT >= 31) {
                stopReason = StopReasonHelper.getStopReason(jobParameters);
            }
            this.mWorkLauncher.stopWork(remove, stopReason);
        }
        // The processor's stopWork result for the work spec id is negated, and JobScheduler reads
        // the value as whether to reschedule the job.
        return !this.mWorkManagerImpl.processor.stopWork(token$androidx_work_runtime.workSpecId);
    }

    @Override // ExecutionListener
    public void onExecuted(WorkGenerationalId workGenerationalId, boolean needsReschedule) {
        Logger3.get();
        String workSpecId$androidx_work_runtime = workGenerationalId.workSpecId;
        JobParameters remove;
        // The entry is removed under the map's lock and the token is dropped too. jobFinished runs
        // only when an entry existed, so work stopped through onStopJob, or never started by this
        // service, is not finished twice.
        synchronized (this.mRunningJobs) {
            remove = this.mRunningJobs.remove(workGenerationalId);
        }
        this.mStartStopTokens.remove(workGenerationalId);
        if (remove != null) {
            jobFinished(remove, needsReschedule);
        }
    }

    private static WorkGenerationalId getStartStopToken(JobParameters jobParameters) {
        int ignored = 2 % 2;
        // Both labels lead to the null return at the end: notFound covers missing extras or a
        // missing id key, and failed covers a NullPointerException from null parameters or extras.
        notFound: {
            failed: {
                PersistableBundle extras;
                NullPointerException error;
                try {
                    extras = jobParameters.getExtras();
                    if (extras == null) {
                        break notFound;
                    }
                } catch (NullPointerException e) {
                    error = e;
                    break failed;
                }
                // With controlFlowToggle at 23 after class initialization, flow is 74 and parity
                // is 0, so the branch that reads the id runs. Later calls may see other values,
                // because the counter is shared.
                int flow = controlFlowToggle + 51;
                controlFlowState = flow % 128;
                int parity = flow % 2;
                try {
                    if (parity == 0) {
                        // The generation comes from getInt, which gives 0 when the key is absent,
                        // so jobs scheduled without a generation map to generation 0.
                        if (extras.containsKey("EXTRA_WORK_SPEC_ID")) {
                            String id = extras.getString("EXTRA_WORK_SPEC_ID");
                            return new WorkGenerationalId(id, extras.getInt("EXTRA_WORK_SPEC_GENERATION"));
                        }
                        break notFound;
                    }
                    extras.containsKey("EXTRA_WORK_SPEC_ID");
                } catch (NullPointerException e) {
                    error = e;
                    break failed;
                }
                try {
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (NullPointerException e) {
                        error = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Steps the shared counter once more before the null result is returned.
        int flow = controlFlowState + 95;
        controlFlowToggle = flow % 128;
        if (flow % 2 == 0) {
            int division = 0 / 0;
        }
        return null;
    }

    /**
     * Called once from the static initializer. The four values are combined with a long constant
     * inside decryptString and are not read anywhere else.
     */
    static void initKeys() {
        firstRoundKey = '\u183d';
        secondRoundMix = '\uf4ab';
        firstRoundMix = '\ud585';
        secondRoundKey = '\u5ead';
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        int ignored = 2 % 2;
        // Steps the shared counter before and after the call to super.attachBaseContext. That call
        // has to happen for the Context methods that onCreate uses to work.
        int flow = controlFlowState + 57;
        controlFlowToggle = flow % 128;
        int parity = flow % 2;
        super.attachBaseContext(context);
        if (parity == 0) {
            throw null;
        }
        int nextFlow = controlFlowToggle + 91;
        controlFlowState = nextFlow % 128;
        int nextParity = nextFlow % 2;
    }

    // Keeps known stop reasons (0..15) and maps everything else to -512
    static int normalizeStopReason(int stopReason) {
        int ignored = 2 % 2;
        // Both switch arms keep the same sixteen values. The branch is chosen by the parity of the
        // counter plus 73. For example, with the counter at 23 the sum is 96, which is even.
        int flow = controlFlowState;
        int next = flow + 73;
        controlFlowToggle = next % 128;
        if (next % 2 == 0) {
            int division = 86 / 0;
            switch (stopReason) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    return stopReason;
                default:
                    break;
            }
        } else {
            switch (stopReason) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    return stopReason;
                default:
                    break;
            }
        }
        // The final counter step adds 19 to the counter value read on entry, not to the updated
        // one. Any reason outside 0..15, such as 16 or -1, returns -512.
        flow += 19;
        controlFlowToggle = flow % 128;
        int parity = flow % 2;
        stopReason = -512;
        return stopReason;
    }

    // Builds a string from TABLE_A: start selects the table position, seed the first byte
    private static void decodeStringA(short start, short seed, byte lastIndex, Object[] out) {
        // The first byte is seed * 2 + 99, truncated to a byte. The table read begins at start * 2
        // + 4.
        int value = seed * 2 + 99;
        int position = start * 2 + 4;
        byte[] table = TABLE_A;
        // The output holds lastIndex + 1 bytes, so a lastIndex of 2 gives three bytes. A negative
        // lastIndex below -1 makes the array allocation throw.
        byte[] bytes = new byte[lastIndex + 1];
        done: {
            byte delta;
            int next;
            if (table == null) {
                delta = lastIndex;
                next = 0;
            } else {
                int current = 0;
                // The first byte is written before any table read, so a lastIndex of 0 returns a
                // one-byte string without touching the table.
                bytes[current] = (byte) value;
                next = current + 1;
                if (current == lastIndex) {
                    break done;
                }
                delta = table[position];
            }
            while (true) {
                position++;
                // Each following byte is the previous value minus the current table byte minus 12.
                // The position is advanced before the next table byte is read.
                value = value + -delta - 12;
                int current = next;
                bytes[current] = (byte) value;
                next = current + 1;
                if (current == lastIndex) {
                    break;
                }
                delta = table[position];
            }
        }
        // The String(byte[], int) constructor puts 0 in each char's high byte, so every char
        // equals its byte taken as unsigned, from 0 to 255.
        out[0] = new String(bytes, 0);
    }

    // Builds a string from TABLE_E
    private static void decodeStringE(byte first, short second, byte third, Object[] out) {
        // The first byte is first * 18 + 97. The length is 98 - second * 97, so a second of 1
        // gives one byte, 0 gives 98, and 2 gives a negative size that makes the allocation throw.
        int value = first * 18 + 97;
        int length = 98 - second * 97;
        byte[] table = TABLE_E;
        // The position is advanced before each write, so the first table byte read is at third +
        // 5.
        int position = third + 4;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value = length + -value - 4;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Each following byte is the previous value minus the table byte minus 4. The loop
            // ends once length bytes are written.
            value = value + -table[position] - 4;
            index = next;
        }
    }

    // Builds a string from TABLE_F
    private static void decodeStringF(byte first, short second, byte third, Object[] out) {
        byte[] table = TABLE_F;
        // The length is third * 3 + 1, so a third of 0 gives one byte and the table is never read.
        // The starting value is 100 - first * 4.
        int length = third * 3 + 1;
        int position = second + 4;
        int value = 100 - first * 4;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is written before the position moves. Later bytes add the table byte at
            // the new position to the running value.
            bytes[index] = (byte) value;
            position++;
            if (++index == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure removes the cast at run time, so a checked throwable leaves
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t), so
        // the compiler sees a throw statement.
        throw (T) thrown;
    }

    /**
     * Thin wrappers over the JobParameters content-trigger accessors. onStartJob calls each
     * accessor twice, once to test for null and once to copy.
     */
    static class TriggeredUris {
        static Uri[] getTriggeredContentUris(JobParameters jobParameters) {
            return jobParameters.getTriggeredContentUris();
        }

        static String[] getTriggeredContentAuthorities(JobParameters jobParameters) {
            return jobParameters.getTriggeredContentAuthorities();
        }
    }

    /**
     * Called from onStartJob only when the SDK check for API 28 and later passes.
     */
    static class NetworkHelper {
        static Network getNetwork(JobParameters jobParameters) {
            return jobParameters.getNetwork();
        }
    }

    /**
     * Called from onStopJob only on API 31 and later. The raw reason goes through
     * normalizeStopReason, so only 0..15 pass through and any other value becomes -512.
     */
    static class StopReasonHelper {
        static int getStopReason(JobParameters jobParameters) {
            return SystemJobService.normalizeStopReason(jobParameters.getStopReason());
        }
    }
}
