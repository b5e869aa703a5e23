/*
 * Wraps a caller's Android Dialog in a DialogFragment so it can be shown through a
 * FragmentManager, with cancellation forwarded to an optional listener. newInstance stores the
 * dialog and listener, onCreateDialog returns the stored dialog (or a blank fallback), and
 * onCancel forwards the event. Before normal fragment creation, onCreate runs two rounds of
 * reflective calls whose member names, and some class names, come from the private decoders at the
 * end of the file. Each round either reuses an Object[] result and a stamp held in static fields,
 * or recomputes and stores them. It then compares two int values from that result; every path
 * except the one where both rounds match ends by throwing. Checked throwables from onCreate and
 * decodeStringC leave through rethrowUnchecked, after reflective wrappers are peeled off.
 */
package com.google.android.gms.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import o.BlockCipher;
import o.ReflectionCache;

/**
 * Only defaultDialog, cancelListener and dialog belong to an instance. Every other field is static
 * and shared by all instances and by the static decoders, with no synchronization around the
 * counters that several methods rewrite.
 */
public class ErrorDialogFragment extends DialogFragment {
    /**
     * Table of byte deltas for decodeMethodName. Each output byte after the first adds one entry
     * to the running value, starting from index 4 - 2 * b1 and moving forward.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed = 216;
    /**
     * These two counters are used only inside decodeStringC. Each update sets one of them to the
     * other plus a constant, reduced mod 128, and a round branch there tests the parity of such a
     * sum.
     */
    private static int guardCounterA = 0;
    private static int guardCounterB = 1;
    /**
     * Delta table for decodeLongString. onCreate also reads its entry at index 44 as one of that
     * decoder's arguments, so the table must hold at least 45 entries for that read to succeed.
     */
    private static final byte[] stringDataD = {};
    /**
     * Passed as byte arguments to decodeLongString in onCreate; with value 0 it selects start
     * index 3 and starting byte value 115 in that decoder's formulas.
     */
    private static final int stringOffsetE = 0;
    /**
     * Delta table for decodeStringA. Each output byte after the first is the previous byte plus
     * one entry minus 12.
     */
    private static final byte[] stringDataA = {};
    /**
     * onCreate masks this with 7 to get a small decodeStringA argument: 105 & 7 is 1.
     */
    private static final int stringOffsetB = 105;
    /**
     * Static counters rewritten as (other counter + constant) mod 128 throughout the instance
     * methods and newInstance. The parity of those sums is tested before a few branches in
     * onCreateDialog, newInstance and onCreate.
     */
    private static int guardStateA = 0;
    private static int guardStateB = 1;
    /**
     * Key material for decodeStringC. Each entry is passed through a reflective int-to-int method
     * before use. At least 18 transformed entries are needed because the cipher reads key indexes
     * 0 through 17.
     */
    private static int[] encodedKeys = {};
    /**
     * Blank AlertDialog built on first need in onCreateDialog and reused on later calls for this
     * instance, so at most one fallback is created per fragment.
     */
    private Dialog defaultDialog = null;
    /**
     * Receives cancel events in onCancel. It stays null when newInstance was given no listener.
     */
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * The caller's dialog, set only by newInstance. None of these fields are written to a Bundle,
     * so a fragment the framework re-creates through the no-argument constructor has a null dialog
     * here and onCreateDialog falls back to defaultDialog.
     */
    private Dialog dialog;

    /**
     * Delegates to the two-argument factory with no cancel listener, so the dialog is still
     * checked for null and has its own cancel and dismiss listeners cleared.
     */
    public static ErrorDialogFragment newInstance(Dialog dialog) {
        int i = 2 % 2;
        int i2 = guardStateA + 53;
        guardStateB = i2 % 128;
        int i3 = i2 % 2;
        ErrorDialogFragment newInstance = newInstance(dialog, null);
        int i4 = guardStateA + 81;
        guardStateB = i4 % 128;
        int i5 = i4 % 2;
        return newInstance;
    }

    /**
     * DialogFragment calls this when its dialog is cancelled. The event goes to the listener from
     * newInstance if one was given, and is otherwise dropped here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        int i = 2 % 2;
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
            int i2 = guardStateB + 47;
            guardStateA = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = guardStateA + 125;
        guardStateB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Supplies the dialog DialogFragment manages: the caller's dialog when newInstance set one,
     * otherwise the lazily built blank AlertDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        int i = 2 % 2;
        int i2 = guardStateA + 23;
        int i3 = i2 % 128;
        guardStateB = i3;
        int i4 = i2 % 2;
        Dialog dialog = this.dialog;
        // A null field means the fragment was not made by newInstance, for example after the
        // framework re-created it. In that case there is no caller dialog to present.
        if (dialog == null) {
            i3 += 47;
            guardStateA = i3 % 128;
            int i5 = i3 % 2;
            // Takes the fragment out of dialog mode before handing back the fallback, because
            // there is no caller dialog to show.
            setShowsDialog(false);
            // Built only once per instance. getActivity() goes through Preconditions.checkNotNull,
            // so this step requires the fragment to be attached to an activity.
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
                int i6 = guardStateA + 67;
                guardStateB = i6 % 128;
                int i7 = i6 % 2;
            }
            dialog = this.defaultDialog;
        }
        int i9 = guardStateB + 111;
        guardStateA = i9 % 128;
        if (i9 % 2 != 0) {
            throw null;
        }
        // Returns either the caller's dialog or the fallback from AlertDialog.Builder.create, so
        // the value handed to the framework is not null.
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        int i = 2 % 2;
        int i2 = guardStateB + 115;
        guardStateA = i2 % 128;
        int i3 = i2 % 2;
        // Shows the fragment by delegating to DialogFragment.show with the given manager and tag;
        // the rest of this method only updates the shared counters.
        super.show(fragmentManager, str);
        int i4 = guardStateB + 61;
        guardStateA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Factory that every public creation path goes through. It binds the dialog to a new fragment
     * and optionally records a cancel listener.
     */
    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        int i = 2 % 2;
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        // A null dialog is rejected here with the message "Cannot display null dialog" instead of
        // failing later inside the framework.
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears listeners the caller may have put on the dialog, so that only the fragment's own
        // cancel and dismiss handling runs once DialogFragment attaches the dialog.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = checkedDialog;
        // When no listener is given, the field keeps its default of null and onCancel forwards
        // nothing.
        if (onCancelListener != null) {
            int i2 = guardStateB + 3;
            guardStateA = i2 % 128;
            int i3 = i2 % 2;
            errorDialogFragment.cancelListener = onCancelListener;
        }
        int i4 = guardStateB + 21;
        guardStateA = i4 % 128;
        if (!(i4 % 2 == 0)) {
            int i5 = 3 / 0;
        }
        return errorDialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs reflective checks through ReflectionCache before handing over to super.onCreate
        try {
            // Labelled blocks steer control in this method. Leaving l3 early means the first
            // result must be recomputed. Leaving l2 means a usable first result is in os. Leaving
            // l1 carries a throwable in e to the unwrapping code near the end.
            int i = 2 % 2;
            Throwable e;
            l1: {
                int i1;
                Object[] os;
                l2: {
                    l3: {
                        try {
                            // Loads the class that holds the first round's cached result and
                            // stamp. All three arguments to ReflectionCache.loadClass are
                            // arithmetic over platform calls, and the result is cast to Class.
                            Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 5, View.resolveSize(0, 0) + 325);
                            // With stringOffsetB of 105, b is 105 & 7 = 1, b1 is 3 and the third
                            // argument is 0. decodeStringA therefore starts at table index 6 and
                            // yields a three-byte field name.
                            i1 = stringOffsetB;
                            byte b = (byte) (i1 & 7);
                            byte b1 = (byte) (b + 2);
                            Object[] os1 = new Object[1];
                            decodeStringA(b, b1, (byte) (b1 - 3), os1);
                            // Reads a static long field as the stamp of the stored result. The
                            // value -1 marks that nothing has been stored yet and sends control to
                            // the recompute path.
                            long l = c.getField((String) os1[0]).getLong(null);
                            if (l == -1L) {
                                break l3;
                            }
                            // The current stamp comes from a no-argument static method looked up
                            // with getDeclaredMethod on a class loaded by decoded name.
                            int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22;
                            int[] is = {};
                            Object[] os2 = new Object[1];
                            decodeStringC(i2, is, os2);
                            Class<?> c1 = Class.forName((String) os2[0]);
                            int i3 = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int[] is1 = {};
                            Object[] os3 = new Object[1];
                            decodeStringC(i3, is1, os3);
                            // The stored result is reused only while stamp + 1948 is not below the
                            // current stamp. For example, a stored stamp of 10000 stays valid up
                            // to a current value of 11948, and 12000 forces a recompute.
                            if (l + 1948L < ((Long) c1.getDeclaredMethod((String) os3[0]).invoke(null)).longValue()) {
                                break l3;
                            }
                        } catch (Exception e1) {
                            // Any failure while reading or comparing stamps becomes a
                            // RuntimeException with no message or cause.
                            throw new RuntimeException();
                        }
                        int i2 = guardStateB + 33;
                        guardStateA = i2 % 128;
                        int i3 = i2 % 2;
                        // Reuse path: reads the cached Object[] from a static field. The name
                        // arguments (2, 3, 0) are the same ones the recompute path uses when it
                        // stores os.
                        Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                5 - TextUtils.indexOf("", ""), 325 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte b = (byte) 2;
                        byte b1 = (byte) (b + 1);
                        Object[] os1 = new Object[1];
                        decodeStringA(b, b1, (byte) (b1 - 3), os1);
                        Object o1 = c.getField((String) os1[0]).get(null);
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = 0;
                            // The first argument -536031753 is the same constant the recompute
                            // path passes to its producer, which ties the reused result to the
                            // same input.
                            os2[0] = -536031753;
                            // ReflectionCache.methodCache maps an int key to a Method. The lookup
                            // runs once and is stored under the same key, so later calls skip
                            // class loading and name decoding. Key 2063630291 names a static
                            // method taking two ints.
                            Object o2 = ReflectionCache.methodCache.get(2063630291);
                            if (o2 == null) {
                                char c1 = (char) (KeyEvent.getDeadChar(0, 0) + 420);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class c2 = (Class) ReflectionCache.loadClass(c1,
                                        6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        29 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte b2 = (byte) 0;
                                byte b3 = (byte) b2;
                                Object[] os3 = new Object[1];
                                decodeStringA(b2, b3, (byte) (b3 + 1), os3);
                                o2 = c2.getMethod((String) os3[0], int.class, int.class);
                                ReflectionCache.methodCache.put(2063630291, o2);
                            }
                            // The int from the first call becomes the second argument of the next
                            // method, which also receives the cached object. That method returns
                            // the Object[] used for the comparison below.
                            int intValue = (Integer) ((Method) o2).invoke(null, os2);
                            Object[] os3 = new Object[2];
                            os3[1] = intValue;
                            os3[0] = o1;
                            Object o3 = ReflectionCache.methodCache.get(2089142464);
                            if (o3 == null) {
                                o3 = ((Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0), 5 - Color.green(0),
                                        500 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(2089142464, o3);
                            }
                            os = (Object[]) ((Method) o3).invoke(null, os3);
                            // A reused result skips the recompute block entirely and goes straight
                            // to the comparison after l2.
                            break l2;
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    // Recompute path, reached when no stamp is stored or the stored one is too
                    // old. The class name and method name come from decodeStringC.
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int i2 = 26 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int[] is = {};
                    Object[] os1 = new Object[1];
                    decodeStringC(i2, is, os1);
                    Class<?> c = Class.forName((String) os1[0]);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int i3 = 18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int[] is1 = {};
                    Object[] os2 = new Object[1];
                    decodeStringC(i3, is1, os2);
                    // Passing null as the argument array to Method.invoke calls a no-argument
                    // method. The static method returns a Context, which may be null.
                    Context context = (Context) c.getMethod((String) os2[0]).invoke(null, null);
                    if (context != null) {
                        // The application context is used when present, so the value passed on
                        // does not depend on which component asked.
                        context = context.getApplicationContext();
                    }
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i4 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15;
                    int[] is2 = {};
                    Object[] os3 = new Object[1];
                    decodeStringC(i4, is2, os3);
                    Class<?> c1 = Class.forName((String) os3[0]);
                    int i5 = 15 - TextUtils.lastIndexOf("", '0');
                    int[] is3 = {};
                    Object[] os4 = new Object[1];
                    decodeStringC(i5, is3, os4);
                    // A reflectively named static method turns this fragment into an int that
                    // becomes the second argument of the producer call.
                    int intValue = ((Integer) c1.getMethod((String) os4[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] os5 = new Object[3];
                        os5[2] = -536031753;
                        os5[1] = intValue;
                        os5[0] = context;
                        // Producer for the first round, cached under key -409293866. It takes the
                        // context, the int derived from this fragment and the shared constant
                        // -536031753, and returns an Object[] of int arrays.
                        Object o1 = ReflectionCache.methodCache.get(-409293866);
                        if (o1 == null) {
                            Class c2 = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    TextUtils.getOffsetBefore("", 0) + 5, TextUtils.getCapsMode("", 0, 0) + 325);
                            // Uses b = 105 & 7 = 1 and b1 = 2 for both of the other arguments, so
                            // decodeStringA starts at index 6 and yields a one-byte name.
                            byte b = (byte) (i1 & 7);
                            byte b1 = (byte) (b + 1);
                            Object[] os6 = new Object[1];
                            decodeStringA(b, b1, (byte) b1, os6);
                            o1 = c2.getMethod((String) os6[0], Context.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-409293866, o1);
                        }
                        os = (Object[]) ((Method) o1).invoke(null, os5);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // The result and stamp are stored only when a context was obtained. With a
                    // null context each onCreate recomputes, and the static fields keep whatever
                    // they held before.
                    if (context != null) {
                        char c2 = (char) Color.blue(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class c3 = (Class) ReflectionCache.loadClass(c2, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4,
                                325 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte b = (byte) 2;
                        byte b1 = (byte) (b + 1);
                        Object[] os5 = new Object[1];
                        decodeStringA(b, b1, (byte) (b1 - 3), os5);
                        // Stores the new result under the same field name that the reuse path
                        // reads.
                        c3.getField((String) os5[0]).set(null, os);
                        long longValue;
                        try {
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            int i6 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 22;
                            int[] is4 = {};
                            Object[] os6 = new Object[1];
                            decodeStringC(i6, is4, os6);
                            Class<?> c4 = Class.forName((String) os6[0]);
                            int i7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
                            int[] is5 = {};
                            Object[] os7 = new Object[1];
                            decodeStringC(i7, is5, os7);
                            longValue = ((Long) c4.getDeclaredMethod((String) os7[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        // Records the current stamp so later calls within 1948 of it take the
                        // reuse path.
                        Long l = longValue;
                        Class c4 = (Class) ReflectionCache.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0')),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 5,
                                ExpandableListView.getPackedPositionGroup(0L) + 325);
                        byte b2 = (byte) (i1 & 7);
                        byte b3 = (byte) (b2 + 2);
                        Object[] os6 = new Object[1];
                        decodeStringA(b2, b3, (byte) (b3 - 3), os6);
                        c4.getField((String) os6[0]).set(null, l);
                    }
                }
                // Every path reaches here with os holding int arrays at indexes 0, 1 and 2, each
                // with at least one element; anything else throws a runtime exception here.
                int i2 = ((int[]) os[1])[0];
                int i3 = ((int[]) os[0])[0];
                // Both elements must match. Otherwise a RuntimeException is thrown whose message
                // is the decimal text of os[0][0], for example "42" when os[0][0] is 42.
                if (i3 != i2) {
                    throw new RuntimeException(String.valueOf(i3));
                }
                // Follow-up call: os[2][0] and 0 go through the two-int method, and the resulting
                // int is passed with os to the second cached method. Its return value is ignored,
                // so it is called only for its effect.
                int i4 = ((int[]) os[2])[0];
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = 0;
                    os1[0] = i4;
                    Object o1 = ReflectionCache.methodCache.get(2063630291);
                    if (o1 == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class c = (Class) ReflectionCache.loadClass((char) ((complexToFraction > 0.0F ? 1
                                : complexToFraction == 0.0F ? 0 : -1) + 420),
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeStringA(b, b1, (byte) (b1 + 1), os2);
                        o1 = c.getMethod((String) os2[0], int.class, int.class);
                        ReflectionCache.methodCache.put(2063630291, o1);
                    }
                    int intValue = (Integer) ((Method) o1).invoke(null, os1);
                    Object[] os2 = new Object[2];
                    os2[1] = intValue;
                    os2[0] = os;
                    Object o2 = ReflectionCache.methodCache.get(2089142464);
                    if (o2 == null) {
                        char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        int i5 = 4 - TextUtils.indexOf("", '0', 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        o2 = ((Class) ReflectionCache.loadClass(c, i5,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 500))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.methodCache.put(2089142464, o2);
                    }
                    ((Method) o2).invoke(null, os2);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int i5 = guardStateA + 35;
                guardStateB = i5 % 128;
                int i6 = i5 % 2;
                // Second round. It uses its own class, keys, stamp window and constant 1078416257,
                // but follows the same reuse-or-recompute pattern as the first round.
                l4: {
                    long l;
                    Exception e1;
                    try {
                        Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 5, 35 - KeyEvent.getDeadChar(0, 0));
                        byte b = (byte) (i1 & 7);
                        byte b1 = (byte) (b + 2);
                        Object[] os1 = new Object[1];
                        decodeStringA(b, b1, (byte) (b1 - 3), os1);
                        // Reads this round's stored stamp from a static long field, with -1 again
                        // meaning nothing stored.
                        l = c.getField((String) os1[0]).getLong(null);
                    } catch (Exception e2) {
                        e1 = e2;
                        break l4;
                    }
                    Object[] os1;
                    l5: {
                        if (l != -1L) {
                            int i7 = guardStateA + 41;
                            guardStateB = i7 % 128;
                            int i8 = i7 % 2;
                            // This round's window is 1882. A stored stamp of 10000 is reused while
                            // the current stamp is at most 11882.
                            long l1 = l + 1882L;
                            long longValue;
                            try {
                                int i9 = TextUtils.indexOf("", "", 0) + 22;
                                int[] is = {};
                                Object[] os2 = new Object[1];
                                decodeStringC(i9, is, os2);
                                Class<?> c = Class.forName((String) os2[0]);
                                int i10 = TextUtils.lastIndexOf("", '0', 0) + 16;
                                int[] is1 = {};
                                Object[] os3 = new Object[1];
                                decodeStringC(i10, is1, os3);
                                longValue = ((Long) c.getDeclaredMethod((String) os3[0]).invoke(null)).longValue();
                            } catch (Exception e2) {
                                e1 = e2;
                                break l4;
                            }
                            // The stored result is reused when the window has not passed.
                            // Otherwise control falls through to the recompute block after l5.
                            if (l1 >= longValue) {
                                Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        android.os.Process.getGidForName("") + 6,
                                        35 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte b = (byte) 2;
                                byte b1 = (byte) (b + 1);
                                Object[] os2 = new Object[1];
                                decodeStringA(b, b1, (byte) (b1 - 3), os2);
                                // Reads the second round's cached Object[] from a static field.
                                Object o1 = c.getField((String) os2[0]).get(null);
                                try {
                                    Object[] os3 = new Object[2];
                                    os3[1] = 0;
                                    // The constant 1078416257 plays the same role here that
                                    // -536031753 plays in the first round; the producer below
                                    // receives it as its last argument.
                                    os3[0] = 1078416257;
                                    // Key 1867116786 caches this round's two-int method, and key
                                    // -1757313604 caches the method that takes the cached object
                                    // and that int and returns an Object[].
                                    Object o2 = ReflectionCache.methodCache.get(1867116786);
                                    if (o2 == null) {
                                        Class c1 = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0, 0),
                                                (byte) KeyEvent.getModifierMetaStateMask() + 6,
                                                View.MeasureSpec.getMode(0) + 35);
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) b2;
                                        Object[] os4 = new Object[1];
                                        decodeStringA(b2, b3, (byte) (b3 + 1), os4);
                                        o2 = c1.getMethod((String) os4[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(1867116786, o2);
                                    }
                                    int intValue = (Integer) ((Method) o2).invoke(null, os3);
                                    Object[] os4 = new Object[2];
                                    os4[1] = intValue;
                                    os4[0] = o1;
                                    Object o3 = ReflectionCache.methodCache.get(-1757313604);
                                    if (o3 == null) {
                                        char c1 = (char) (62957 - TextUtils.indexOf("", '0'));
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        o3 = ((Class) ReflectionCache.loadClass(c1,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 4,
                                                470 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1)))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(-1757313604, o3);
                                    }
                                    os1 = (Object[]) ((Method) o3).invoke(null, os4);
                                    // A reused result skips recomputation and goes to the
                                    // comparison after l5.
                                    break l5;
                                } catch (Throwable e2) {
                                    e = e2;
                                    break l1;
                                }
                            }
                        }
                        // Second-round recompute: it obtains the context through a reflectively
                        // named static method, in the same way as the first round.
                        int i7 = (byte) KeyEvent.getModifierMetaStateMask() + 27;
                        int[] is = {};
                        Object[] os2 = new Object[1];
                        decodeStringC(i7, is, os2);
                        Class<?> c = Class.forName((String) os2[0]);
                        int i8 = 18 - View.MeasureSpec.getSize(0);
                        int[] is1 = {};
                        Object[] os3 = new Object[1];
                        decodeStringC(i8, is1, os3);
                        Context context = (Context) c.getMethod((String) os3[0]).invoke(null, null);
                        if (context != null) {
                            int i9 = guardStateB + 65;
                            guardStateA = i9 % 128;
                            if (i9 % 2 != 0) {
                                context.getApplicationContext();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // As in the first round, the producer is given the application context
                            // rather than the returned one.
                            context = context.getApplicationContext();
                        }
                        // Derives the int for this fragment through a reflectively named static
                        // method that takes an Object.
                        int i9 = TextUtils.indexOf("", "") + 16;
                        int[] is2 = {};
                        Object[] os4 = new Object[1];
                        decodeStringC(i9, is2, os4);
                        Class<?> c1 = Class.forName((String) os4[0]);
                        int i10 = -16777200 - Color.rgb(0, 0, 0);
                        int[] is3 = {};
                        Object[] os5 = new Object[1];
                        decodeStringC(i10, is3, os5);
                        int intValue = ((Integer) c1.getMethod((String) os5[0], Object.class).invoke(null, this))
                                .intValue();
                        // Builds the two-element String[] argument for the producer. Each element
                        // is decoded by decodeStringC with its own length argument.
                        int i11 = KeyEvent.getDeadChar(0, 0) + 64;
                        int[] is4 = {};
                        String[] ss = new String[2];
                        Object[] os6 = new Object[1];
                        decodeStringC(i11, is4, os6);
                        ss[0] = (String) os6[0];
                        int i12 = MotionEvent.axisFromString("") + 65;
                        int[] is5 = {};
                        Object[] os7 = new Object[1];
                        decodeStringC(i12, is5, os7);
                        ss[1] = (String) os7[0];
                        try {
                            // Producer for the second round, cached under key 698878527. It takes
                            // the context, the string pair, the int from this fragment, the value
                            // 1 and 1078416257.
                            Object[] os8 = new Object[5];
                            os8[4] = 1078416257;
                            os8[3] = 1;
                            os8[2] = intValue;
                            os8[1] = ss;
                            os8[0] = context;
                            Object o1 = ReflectionCache.methodCache.get(698878527);
                            if (o1 == null) {
                                Class c2 = (Class) ReflectionCache.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0)),
                                        View.resolveSize(0, 0) + 5, 34 - TextUtils.indexOf("", '0', 0, 0));
                                // With b = 105 & 7 = 1 and b1 = 1, decodeStringA starts at index 6
                                // and its third argument of 2 gives a one-byte name.
                                byte b = (byte) (i1 & 7);
                                byte b1 = (byte) b;
                                Object[] os9 = new Object[1];
                                decodeStringA(b, b1, (byte) (b1 + 1), os9);
                                o1 = c2.getMethod((String) os9[0], Context.class, String[].class, int.class, int.class,
                                        int.class);
                                ReflectionCache.methodCache.put(698878527, o1);
                            }
                            os1 = (Object[]) ((Method) o1).invoke(null, os8);
                        } catch (Throwable e2) {
                            e = e2;
                            break l1;
                        }
                        int i13 = ((int[]) os1[1])[0];
                        int i14 = ((int[]) os1[0])[0];
                        // As in the first round, the result and stamp are stored only when a
                        // context is available.
                        if (context != null) {
                            char c2 = (char) (-1 - TextUtils.indexOf("", '0'));
                            int i15 = 4 - TextUtils.indexOf("", '0', 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class c3 = (Class) ReflectionCache.loadClass(c2, i15,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34);
                            byte b = (byte) 2;
                            byte b1 = (byte) (b + 1);
                            Object[] os8 = new Object[1];
                            decodeStringA(b, b1, (byte) (b1 - 3), os8);
                            // Stores the fresh result under the same field name that the reuse
                            // branch reads.
                            c3.getField((String) os8[0]).set(null, os1);
                            long longValue;
                            try {
                                int i16 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 22;
                                int[] is6 = {};
                                Object[] os9 = new Object[1];
                                decodeStringC(i16, is6, os9);
                                Class<?> c4 = Class.forName((String) os9[0]);
                                int i17 = TextUtils.indexOf("", '0', 0, 0) + 16;
                                int[] is7 = {};
                                Object[] os10 = new Object[1];
                                decodeStringC(i17, is7, os10);
                                longValue = ((Long) c4.getDeclaredMethod((String) os10[0]).invoke(null)).longValue();
                            } catch (Exception e2) {
                                throw new RuntimeException();
                            }
                            Long l1 = longValue;
                            Class c4 = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0) + 1), 5 - Color.alpha(0),
                                    TextUtils.getCapsMode("", 0, 0) + 35);
                            byte b2 = (byte) (i1 & 7);
                            byte b3 = (byte) (b2 + 2);
                            Object[] os9 = new Object[1];
                            decodeStringA(b2, b3, (byte) (b3 - 3), os9);
                            // Writes the stamp that later onCreate calls compare against their
                            // 1882 window.
                            c4.getField((String) os9[0]).set(null, l1);
                        }
                    }
                    // Same rule as the first round: os1[0][0] and os1[1][0] must be equal for
                    // creation to continue normally.
                    int i7 = ((int[]) os1[1])[0];
                    int i8 = ((int[]) os1[0])[0];
                    if (i8 == i7) {
                        // On a match, two chained calls follow. The first passes os1[2][0] and
                        // os1, and its Object[] result supplies the index-2 value and the array
                        // for the second call.
                        int i9 = ((int[]) os1[2])[0];
                        Object[] os2;
                        try {
                            Object[] os3 = new Object[2];
                            os3[1] = 0;
                            os3[0] = i9;
                            Object o1 = ReflectionCache.methodCache.get(1867116786);
                            if (o1 == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        4 - ImageFormat.getBitsPerPixel(0), 35 - TextUtils.getOffsetBefore("", 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os4 = new Object[1];
                                decodeStringA(b, b1, (byte) (b1 + 1), os4);
                                o1 = c.getMethod((String) os4[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, o1);
                            }
                            int intValue = (Integer) ((Method) o1).invoke(null, os3);
                            Object[] os4 = new Object[2];
                            os4[1] = intValue;
                            os4[0] = os1;
                            Object o2 = ReflectionCache.methodCache.get(-1757313604);
                            if (o2 == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                o2 = ((Class) ReflectionCache.loadClass((char) (62959
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        Color.green(0) + 5, View.resolveSize(0, 0) + 470))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, o2);
                            }
                            os2 = (Object[]) ((Method) o2).invoke(null, os4);
                        } catch (Throwable e2) {
                            e = e2;
                            break l1;
                        }
                        // The second call's result is discarded; only its effect matters.
                        int i10 = ((int[]) os2[2])[0];
                        try {
                            Object[] os3 = new Object[2];
                            os3[1] = 0;
                            os3[0] = i10;
                            Object o1 = ReflectionCache.methodCache.get(1867116786);
                            if (o1 == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0') + 1),
                                        5 - View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 35);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os4 = new Object[1];
                                decodeStringA(b, b1, (byte) (b1 + 1), os4);
                                o1 = c.getMethod((String) os4[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, o1);
                            }
                            int intValue = (Integer) ((Method) o1).invoke(null, os3);
                            Object[] os4 = new Object[2];
                            os4[1] = intValue;
                            os4[0] = os2;
                            Object o2 = ReflectionCache.methodCache.get(-1757313604);
                            if (o2 == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                o2 = ((Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 62957),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5,
                                        TextUtils.indexOf("", '0', 0, 0) + 471))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, o2);
                            }
                            ((Method) o2).invoke(null, os4);
                        } catch (Throwable e2) {
                            e = e2;
                            break l1;
                        }
                        // Only reached after both rounds match and all follow-up calls succeed.
                        // This is the sole path that calls super.onCreate and returns normally.
                        super.onCreate(bundle);
                        return;
                    }
                    // On a mismatch, the two ints are combined into a long. The int XOR is
                    // sign-extended before it meets the constant: with 5 and 3 it gives 6, so the
                    // result is 0xa1f2e4e400000006L, while a negative XOR flips every bit of the
                    // constant's high word.
                    long l1 = i7 ^ i8 ^ 0xa1f2e4e400000000L;
                    try {
                        Object[] os2 = new Object[2];
                        os2[1] = -1577917276L;
                        os2[0] = l1;
                        // The class name and method name come from decodeLongString, with the
                        // table entry at index 44 and stringOffsetE as arguments. The method is
                        // then invoked as a static method taking two longs.
                        byte[] bs = stringDataD;
                        byte b = (byte) bs[44];
                        int i9 = stringOffsetE;
                        byte b1 = (byte) i9;
                        Object[] os3 = new Object[1];
                        decodeLongString(b, b1, (byte) b1, os3);
                        Class<?> c = Class.forName((String) os3[0]);
                        byte b2 = (byte) i9;
                        byte b3 = (byte) bs[44];
                        Object[] os4 = new Object[1];
                        decodeLongString(b2, (byte) b2, b3, os4);
                        c.getMethod((String) os4[0], long.class, long.class).invoke(null, os2);
                    } catch (Throwable e2) {
                        // A failure inside the invoked method arrives wrapped, so its cause is
                        // rethrown in preference to the wrapper.
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    // After the mismatch report, the same follow-up pattern runs once with
                    // os1[2][0] and os1.
                    int i9 = ((int[]) os1[2])[0];
                    try {
                        Object[] os2 = new Object[2];
                        os2[1] = 0;
                        os2[0] = i9;
                        Object o1 = ReflectionCache.methodCache.get(1867116786);
                        if (o1 == null) {
                            Class c = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0') + 1),
                                    5 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    35 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os3 = new Object[1];
                            decodeStringA(b, b1, (byte) (b1 + 1), os3);
                            o1 = c.getMethod((String) os3[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, o1);
                        }
                        int intValue = (Integer) ((Method) o1).invoke(null, os2);
                        Object[] os3 = new Object[2];
                        os3[1] = intValue;
                        os3[0] = os1;
                        Object o2 = ReflectionCache.methodCache.get(-1757313604);
                        if (o2 == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            o2 = ((Class) ReflectionCache.loadClass((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 62957),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                                    ExpandableListView.getPackedPositionType(0L) + 470))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, o2);
                        }
                        ((Method) o2).invoke(null, os3);
                    } catch (Throwable e2) {
                        e = e2;
                        break l1;
                    }
                    throw null;
                }
                // Reached only by leaving l4, which happens when reading or comparing the second
                // round's stamps fails.
                throw new RuntimeException();
            }
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // present to surface the real failure.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, including checked ones, even though onCreate
            // declares none.
            throw rethrowUnchecked(th);
        }
    }

    // Decrypts pairs of packed ints with the block cipher into a string of the given length
    private static void decodeStringC(int i, int[] iArr, Object[] objArr) {
        try {
            // i is the number of chars to keep. iArr holds the ciphertext as pairs of ints, one
            // 64-bit block per pair. The decoded String is returned in objArr[0].
            int i1 = 2 % 2;
            BlockCipher blockCipher = new BlockCipher();
            // cArr holds one block as four 16-bit chars. cArr2 has room for two chars per input
            // int, that is four per block.
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            int[] keys = encodedKeys;
            Throwable e;
            l1: {
                // Each key is mapped through a reflective int-to-int method cached under key
                // -1252635761. This first pass only sets the length of the working key array.
                if (keys != null) {
                    int length = keys.length;
                    int[] iArr3 = new int[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = keys[i2];
                        int intValue;
                        try {
                            Object[] os1 = {i3};
                            Object o1 = ReflectionCache.methodCache.get(-1252635761);
                            if (o1 == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class c = (Class) ReflectionCache.loadClass((char) (complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1),
                                        5 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        258 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = c.getMethod((String) os2[0], int.class);
                                ReflectionCache.methodCache.put(-1252635761, o1);
                            }
                            // A failure here is carried to the unwrapping code after l1, the same
                            // handling onCreate uses.
                            intValue = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        iArr3[i2] = intValue;
                    }
                    keys = iArr3;
                }
                // The working key array has as many entries as encodedKeys. It is filled from the
                // second transform pass below.
                int length = keys.length;
                int[] iArr3 = new int[length];
                int[] sourceKeys = encodedKeys;
                if (sourceKeys != null) {
                    int length1 = sourceKeys.length;
                    int[] iArr5 = new int[length1];
                    int i2 = 0;
                    // Runs the same reflective transform over every key again and copies the
                    // results into iArr3, which the cipher then uses.
                    while (i2 < length1) {
                        int i3 = guardCounterB + 33;
                        guardCounterA = i3 % 128;
                        int i4 = i3 % 2;
                        int i5 = sourceKeys[i2];
                        int intValue;
                        try {
                            Object[] os1 = {i5};
                            Object o1 = ReflectionCache.methodCache.get(-1252635761);
                            if (o1 == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0') + 1),
                                        ExpandableListView.getPackedPositionType(0L) + 5,
                                        ImageFormat.getBitsPerPixel(0) + 259);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = c.getMethod((String) os2[0], int.class);
                                ReflectionCache.methodCache.put(-1252635761, o1);
                            }
                            intValue = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            // Unlike the first pass, a failure here is unwrapped and rethrown at
                            // once.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        iArr5[i2] = intValue;
                        i2++;
                        int i6 = guardCounterA + 3;
                        guardCounterB = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    sourceKeys = iArr5;
                }
                System.arraycopy(sourceKeys, 0, iArr3, 0, length);
                // blockIndex counts ints, not blocks. It starts at 0 and the loop ends once it
                // reaches iArr.length.
                blockCipher.blockIndex = 0;
                l2: while (true) {
                    // This method never changes blockIndex after zeroing it, so the reflective
                    // calls that receive the cipher object are what move it forward. Because each
                    // block reads iArr[blockIndex + 1], iArr must hold an even number of ints.
                    if (blockCipher.blockIndex < iArr.length) {
                        // Splits the two ints into four unsigned 16-bit chars and joins them back
                        // into 32-bit halves. For example, 0x12345678 becomes chars 0x1234 and
                        // 0x5678 and then left = 0x12345678 again.
                        cArr[0] = (char) (iArr[blockCipher.blockIndex] >> 16);
                        cArr[1] = (char) iArr[blockCipher.blockIndex];
                        cArr[2] = (char) (iArr[blockCipher.blockIndex + 1] >> 16);
                        cArr[3] = (char) iArr[blockCipher.blockIndex + 1];
                        blockCipher.left = (cArr[0] << 16) + cArr[1];
                        blockCipher.right = (cArr[2] << 16) + cArr[3];
                        // Called on the working keys before the rounds and again after the output
                        // is taken. The call receives only the key array, not the cipher object.
                        BlockCipher.scheduleKeys(iArr3);
                        int i2 = 0;
                        // Sixteen Feistel rounds. Each round XORs the left half with key i, mixes
                        // it, and passes the mixed value with the cipher object to a reflective
                        // round method cached under key -258023504. The halves then shift: the old
                        // right half becomes left, and the round output becomes right.
                        while (i2 < 16) {
                            int i3 = guardCounterA + 109;
                            guardCounterB = i3 % 128;
                            if (i3 % 2 == 0) {
                                blockCipher.left |= iArr3[i2];
                                int mixed = BlockCipher.mix(blockCipher.left);
                                int intValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = blockCipher;
                                    os1[2] = blockCipher;
                                    os1[1] = mixed;
                                    os1[0] = blockCipher;
                                    Object o1 = ReflectionCache.methodCache.get(-258023504);
                                    if (o1 == null) {
                                        Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5,
                                                TextUtils.lastIndexOf("", '0', 0) + 41);
                                        byte b = (byte) 1;
                                        byte b1 = (byte) (b - 1);
                                        Object[] os2 = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, os2);
                                        o1 = c.getMethod((String) os2[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        ReflectionCache.methodCache.put(-258023504, o1);
                                    }
                                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                blockCipher.left = blockCipher.right;
                                blockCipher.right = intValue;
                                i2 += 108;
                                continue;
                            }
                            blockCipher.left ^= iArr3[i2];
                            int mixed = BlockCipher.mix(blockCipher.left);
                            int intValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = blockCipher;
                                os1[2] = blockCipher;
                                os1[1] = mixed;
                                os1[0] = blockCipher;
                                Object o1 = ReflectionCache.methodCache.get(-258023504);
                                if (o1 == null) {
                                    Class c = (Class) ReflectionCache.loadClass((char) (-16777216 - Color.rgb(0, 0, 0)),
                                            5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 40);
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, os2);
                                    o1 = c.getMethod((String) os2[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(-258023504, o1);
                                }
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            blockCipher.left = blockCipher.right;
                            blockCipher.right = intValue;
                            i2++;
                        }
                        // Undoes the last round's swap, then whitens with keys 16 and 17. This is
                        // why at least 18 working keys are required.
                        int left = blockCipher.left;
                        blockCipher.left = blockCipher.right;
                        blockCipher.right = left;
                        blockCipher.right ^= iArr3[16];
                        blockCipher.left ^= iArr3[17];
                        int leftCopy = blockCipher.left;
                        int rightCopy = blockCipher.right;
                        // Unsigned shifts split each half back into two chars; the char cast keeps
                        // the low 16 bits.
                        cArr[0] = (char) (blockCipher.left >>> 16);
                        cArr[1] = (char) blockCipher.left;
                        cArr[2] = (char) (blockCipher.right >>> 16);
                        cArr[3] = (char) blockCipher.right;
                        BlockCipher.scheduleKeys(iArr3);
                        // Writes four chars at blockIndex * 2. With blockIndex stepping by two per
                        // block, each block fills the next four slots; block 0 writes slots 0 to 3
                        // and the block at index 2 writes slots 4 to 7.
                        cArr2[blockCipher.blockIndex * 2] = cArr[0];
                        cArr2[blockCipher.blockIndex * 2 + 1] = cArr[1];
                        cArr2[blockCipher.blockIndex * 2 + 2] = cArr[2];
                        cArr2[blockCipher.blockIndex * 2 + 3] = cArr[3];
                        try {
                            // Reflective call cached under key 1016587328 that receives the cipher
                            // object twice. After it, the loop checks blockIndex again.
                            Object[] os1 = {blockCipher, blockCipher};
                            Object o1 = ReflectionCache.methodCache.get(1016587328);
                            if (o1 == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) Color.green(0), 6 - ImageFormat.getBitsPerPixel(0),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 231);
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1016587328, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    // Keeps only the first i chars, so i must not exceed 2 * iArr.length. Four
                    // ints give two blocks and eight chars, and an i of 7 drops the last one.
                    objArr[0] = new String(cArr2, 0, i);
                    return;
                }
            }
            // Failures from the key transform or the round method are unwrapped to their cause and
            // rethrown unchecked.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Builds a short byte string by running sums over stringDataA. The first byte is 2 * b1 + 99,
     * each following byte adds one table entry minus 12, reading starts at index 8 - 2 * b, and
     * the length is 3 - b2. For example, b = 1 and b2 = 0 read indexes 6 and 7 and produce three
     * bytes.
     */
    private static void decodeStringA(byte b, byte b1, byte b2, Object[] os) {
        byte[] bs = stringDataA;
        int i = 8 - b * 2;
        int i1 = b1 * 2 + 99;
        byte[] bs1 = new byte[3 - b2];
        int i2 = 2 - b2;
        l1: {
            int i3;
            int i4;
            if (bs == null) {
                i3 = i1;
                i1 = i2;
                i4 = 0;
            } else {
                int i5 = 0;
                bs1[i5] = (byte) i1;
                i4 = i5 + 1;
                // When b2 is 2 the last index is 0, so only the starting byte is written and no
                // table entry is read.
                if (i5 == i2) {
                    break l1;
                }
                i3 = bs[i];
            }
            while (true) {
                i1 = i1 + i3 - 12;
                i++;
                int i5 = i4;
                bs1[i5] = (byte) i1;
                i4 = i5 + 1;
                if (i5 == i2) {
                    break;
                }
                i3 = bs[i];
            }
        }
        // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each char is
        // the byte's unsigned value from 0 to 255.
        os[0] = new String(bs1, 0);
    }

    /**
     * Builds a string of 97 * s + 1 bytes. The first byte is 115 - 18 * b, and each following byte
     * adds stringDataD[index] - 4, with the index starting at 4 - 3 * i and moving forward. With s
     * = 1 the result has 98 bytes.
     */
    private static void decodeLongString(short s, int i, byte b, Object[] os) {
        int i1 = s * 97;
        int i2 = 3 - i * 3;
        int i3 = 115 - b * 18;
        byte[] bs = stringDataD;
        byte[] bs1 = new byte[i1 + 1];
        int i4 = -1;
        if (bs == null) {
            i3 = i3 + i1 - 4;
        }
        while (true) {
            i4++;
            i2++;
            bs1[i4] = (byte) i3;
            // The loop stops after writing byte number 97 * s, so a negative s never reaches this
            // test and would overrun the output array.
            if (i4 == i1) {
                os[0] = new String(bs1, 0);
                return;
            }
            i3 = i3 + bs[i2] - 4;
        }
    }

    /**
     * Builds a string of 1 - 2 * s bytes. The first byte comes from b plus a fixed offset, and
     * each later byte adds an entry of methodNameData starting at index 4 - 2 * b1. Every call in
     * this file passes s = 0, so each returns a single character that depends only on b and reads
     * no table entries.
     */
    private static void decodeMethodName(byte b, byte b1, short s, Object[] os) {
        int i = 3 - b1 * 2;
        int i1 = b + 103;
        int i2 = s * 2;
        byte[] bs = methodNameData;
        byte[] bs1 = new byte[1 - i2];
        int i3 = 0 - i2;
        int i4;
        if (bs == null) {
            i4 = 0;
            i1 = i3 + i1;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i1;
            i++;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i4++;
            i1 += bs[i];
        }
    }

    /**
     * Throws its argument unchanged. The cast to the type parameter is erased at runtime, so
     * checked throwables pass through without wrapping. The RuntimeException return type lets
     * callers write throw rethrowUnchecked(th) so the compiler treats the path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
