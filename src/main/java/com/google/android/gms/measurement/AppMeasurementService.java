package com.google.android.gms.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzly;

import java.lang.reflect.Method;

import support.DecodeState3;
import support.ReflectionCache;

public final class AppMeasurementService extends Service implements zzly {
    private static short[] shortTable;
    private static final byte[] emptyBytesG = {};
    private static final int seedH;
    private static int cursorA;
    private static int cursorB;
    private static final byte[] tableD;
    private static final int lengthE;
    private static final byte[] tableA;
    private static final int offsetB;
    private static int guardIndex;
    private static int guardNext;
    private static int keyI;
    private static int keyL;
    private static int keyM;
    private static byte[] tableO;
    private zzlu<AppMeasurementService> delegate;

    @Override // com.google.android.gms.measurement.internal.zzly
    public final void zza(Intent intent) {
        int i = 2 % 2;
        int i1 = guardIndex + 13;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        AppMeasurementReceiver.completeWakefulIntent(intent);
        int i3 = guardIndex + 55;
        guardNext = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override // com.google.android.gms.measurement.internal.zzly
    public final boolean zza(int i) {
        int i1 = 2 % 2;
        int i2 = guardIndex + 21;
        guardNext = i2 % 128;
        int i3 = i2 % 2;
        boolean stopSelfResult = stopSelfResult(i);
        int i4 = guardIndex + 39;
        guardNext = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return stopSelfResult;
    }

    @Override // android.app.Service
    public final void onCreate() {
        try {
            int i = 2 % 2;
            int i1 = guardIndex + 119;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            super.onCreate();
            Throwable e;
            failed: {
                int i3;
                Object[] os;
                firstCheck: {
                    cachedFirst: {
                        try {
                            Class c = (Class) ReflectionCache.resolveClass((char) TextUtils.getTrimmedLength(""),
                                    TextUtils.getOffsetAfter("", 0) + 5,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 325);
                            i3 = offsetB;
                            byte b = (byte) (i3 & 0xf);
                            byte b1 = (byte) (b - 2);
                            Object[] os1 = new Object[1];
                            decodeMemberName(b, b1, (byte) (b1 + 1), os1);
                            long l = c.getField((String) os1[0]).getLong(null);
                            if (l == -1L) {
                                break cachedFirst;
                            }
                            long l1 = l + 1880L;
                            byte b2 = (byte) (View.MeasureSpec.getSize(0) - 59);
                            short s = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(2) - 41);
                            int i4 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018251).substring(0, 3).codePointAt(1) - 136;
                            int i5 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017701).substring(1, 3).length() - 143931290;
                            int i6 = View.MeasureSpec.getSize(0) + 371274665;
                            Object[] os2 = new Object[1];
                            decodeString(b2, s, i4, i5, i6, os2);
                            Class<?> c1 = Class.forName((String) os2[0]);
                            byte b3 = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 93);
                            short s1 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017169).substring(0, 4).length() - 112);
                            int i7 = -97 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int i8 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 143931276;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i9 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 371274669;
                            Object[] os3 = new Object[1];
                            decodeString(b3, s1, i7, i8, i9, os3);
                            if (l1 < ((Long) c1.getDeclaredMethod((String) os3[0]).invoke(null)).longValue()) {
                                break cachedFirst;
                            }
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class c1 = (Class) ReflectionCache.resolveClass(c,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6,
                                325 - View.MeasureSpec.getMode(0));
                        byte b = (byte) (i3 & 0xf);
                        byte b1 = (byte) (b - 2);
                        Object[] os1 = new Object[1];
                        decodeMemberName(b, b1, (byte) b1, os1);
                        Object o1 = c1.getField((String) os1[0]).get(null);
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = 0;
                            os2[0] = 1677536659;
                            Object o2 = ReflectionCache.methodCache.get(2063630291);
                            if (o2 == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class c2 = (Class) ReflectionCache.resolveClass((char) (421
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        android.os.Process.getGidForName("") + 6,
                                        30 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte b2 = (byte) 1;
                                byte b3 = (byte) (b2 + 2);
                                Object[] os3 = new Object[1];
                                decodeMemberName(b2, b3, (byte) (b3 - 1), os3);
                                o2 = c2.getMethod((String) os3[0], int.class, int.class);
                                ReflectionCache.methodCache.put(2063630291, o2);
                            }
                            int intValue = (Integer) ((Method) o2).invoke(null, os2);
                            Object[] os3 = new Object[2];
                            os3[1] = intValue;
                            os3[0] = o1;
                            Object o3 = ReflectionCache.methodCache.get(2089142464);
                            if (o3 == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c2 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1);
                                int i4 = 5 - View.resolveSizeAndState(0, 0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                o3 = ((Class) ReflectionCache.resolveClass(c2, i4,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 499)).getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(2089142464, o3);
                            }
                            os = (Object[]) ((Method) o3).invoke(null, os3);
                            break firstCheck;
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                    }
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte b = (byte) (-115 - MotionEvent.axisFromString(""));
                        short s = (short) (TextUtils.getTrimmedLength("") + 37);
                        int i4 = Color.rgb(0, 0, 0) + 16777130;
                        int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018339)
                                .substring(0, 1).length() - 143931254;
                        int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018229)
                                .substring(8, 9).codePointAt(0) + 371274633;
                        Object[] os1 = new Object[1];
                        decodeString(b, s, i4, i5, i6, os1);
                        Class<?> c = Class.forName((String) os1[0]);
                        byte b1 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(3) - 71);
                        short s1 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 58);
                        int i7 = -94 - View.combineMeasuredStates(0, 0);
                        int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 143931237;
                        int i9 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017716)
                                .substring(0, 8).codePointAt(4) + 371274607;
                        Object[] os2 = new Object[1];
                        decodeString(b1, s1, i7, i8, i9, os2);
                        baseContext = (Context) c.getMethod((String) os2[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                        int i4 = guardIndex + 13;
                        guardNext = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    byte b = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018332).substring(0, 1).codePointAt(0) + 9);
                    short s = (short) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017161).substring(0, 4).codePointAt(1) - 38);
                    int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017950)
                            .substring(0, 64).codePointAt(60) - 193;
                    int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 143931314;
                    int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018468)
                            .substring(0, 3).length() + 371274671;
                    Object[] os1 = new Object[1];
                    decodeString(b, s, i4, i5, i6, os1);
                    Class<?> c = Class.forName((String) os1[0]);
                    byte b1 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017979).substring(0, 4).codePointAt(2) - 82);
                    short s1 = (short) (-49 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(3) - 206;
                    float length = PointF.length(0.0F, 0.0F);
                    int i8 = -143931196 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int i9 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017160)
                            .substring(0, 3).codePointAt(1) + 371274565;
                    Object[] os2 = new Object[1];
                    decodeString(b1, s1, i7, i8, i9, os2);
                    int intValue = ((Integer) c.getMethod((String) os2[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] os3 = new Object[3];
                        os3[2] = 1677536659;
                        os3[1] = intValue;
                        os3[0] = baseContext;
                        Object o1 = ReflectionCache.methodCache.get(-409293866);
                        if (o1 == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class c1 = (Class) ReflectionCache.resolveClass((char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4,
                                    324 - android.os.Process.getGidForName(""));
                            byte b2 = (byte) 0;
                            byte b3 = (byte) (b2 + 1);
                            Object[] os4 = new Object[1];
                            decodeMemberName(b2, b3, (byte) b3, os4);
                            o1 = c1.getMethod((String) os4[0], Context.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-409293866, o1);
                        }
                        os = (Object[]) ((Method) o1).invoke(null, os3);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    if (baseContext != null) {
                        Class c1 = (Class) ReflectionCache.resolveClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                android.os.Process.getGidForName("") + 6, KeyEvent.keyCodeFromString("") + 325);
                        byte b2 = (byte) (i3 & 0xf);
                        byte b3 = (byte) (b2 - 2);
                        Object[] os3 = new Object[1];
                        decodeMemberName(b2, b3, (byte) b3, os3);
                        c1.getField((String) os3[0]).set(null, os);
                        long longValue;
                        try {
                            byte b4 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017701).substring(1, 3).length() - 61);
                            short s2 = (short) (TextUtils.indexOf("", '0', 0) + 6);
                            int i10 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017996).substring(0, 8).codePointAt(4) - 202;
                            int i11 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(6) - 143931334;
                            int i12 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(5) + 371274560;
                            Object[] os4 = new Object[1];
                            decodeString(b4, s2, i10, i11, i12, os4);
                            Class<?> c2 = Class.forName((String) os4[0]);
                            byte b5 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018125).substring(0, 3).length() + 90);
                            short s3 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017806).substring(0, 5).length() - 113);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i13 = -96 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            float minVolume = AudioTrack.getMinVolume();
                            int i14 = -143931267 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int i15 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(5) + 371274564;
                            Object[] os5 = new Object[1];
                            decodeString(b5, s3, i13, i14, i15, os5);
                            longValue = ((Long) c2.getDeclaredMethod((String) os5[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        Long l = longValue;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class c2 = (Class) ReflectionCache.resolveClass((char) (1
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                5 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (android.os.Process.myPid() >> 22) + 325);
                        byte b4 = (byte) (i3 & 0xf);
                        byte b5 = (byte) (b4 - 2);
                        Object[] os4 = new Object[1];
                        decodeMemberName(b4, b5, (byte) (b5 + 1), os4);
                        c2.getField((String) os4[0]).set(null, l);
                    }
                }
                int i4 = ((int[]) os[1])[0];
                int i5 = ((int[]) os[0])[0];
                if (i5 == i4) {
                    int i6 = ((int[]) os[2])[0];
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = 0;
                        os1[0] = i6;
                        Object o1 = ReflectionCache.methodCache.get(2063630291);
                        if (o1 == null) {
                            char c = (char) (419 - android.os.Process.getGidForName(""));
                            float length = PointF.length(0.0F, 0.0F);
                            Class c1 = (Class) ReflectionCache.resolveClass(c,
                                    5 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    Drawable.resolveOpacity(0, 0) + 30);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b + 2);
                            Object[] os2 = new Object[1];
                            decodeMemberName(b, b1, (byte) (b1 - 1), os2);
                            o1 = c1.getMethod((String) os2[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, o1);
                        }
                        int intValue = (Integer) ((Method) o1).invoke(null, os1);
                        Object[] os2 = new Object[2];
                        os2[1] = intValue;
                        os2[0] = os;
                        Object o2 = ReflectionCache.methodCache.get(2089142464);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.resolveClass((char) TextUtils.getCapsMode("", 0, 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 5,
                                    500 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, o2);
                        }
                        ((Method) o2).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    int[] is = new int[i5];
                    int i6 = i5 - 1;
                    is[i6] = 1;
                    Toast.makeText(null, is[i5 * i6 % 2 - 1], 1).show();
                    int i7 = ((int[]) os[2])[0];
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = 0;
                        os1[0] = i7;
                        Object o1 = ReflectionCache.methodCache.get(2063630291);
                        if (o1 == null) {
                            Class c = (Class) ReflectionCache.resolveClass(
                                    (char) (419 - android.os.Process.getGidForName("")),
                                    Color.green(0) + 5, 30 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b + 2);
                            Object[] os2 = new Object[1];
                            decodeMemberName(b, b1, (byte) (b1 - 1), os2);
                            o1 = c.getMethod((String) os2[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, o1);
                        }
                        int intValue = (Integer) ((Method) o1).invoke(null, os1);
                        Object[] os2 = new Object[2];
                        os2[1] = intValue;
                        os2[0] = os;
                        Object o2 = ReflectionCache.methodCache.get(2089142464);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 5,
                                    499 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, o2);
                        }
                        ((Method) o2).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                }
                Object[] os1;
                secondCheck: {
                    cachedSecond: {
                        try {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class c = (Class) ReflectionCache.resolveClass(
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5,
                                    35 - KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) (i3 & 0xf);
                            byte b1 = (byte) (b - 2);
                            Object[] os2 = new Object[1];
                            decodeMemberName(b, b1, (byte) (b1 + 1), os2);
                            long l = c.getField((String) os2[0]).getLong(null);
                            if (l == -1L) {
                                break cachedSecond;
                            }
                            long l1 = l + 1903L;
                            byte b2 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017166).substring(0, 5).codePointAt(0) - 142);
                            short s = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017979).substring(0, 4).length() + 1);
                            int i6 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018336).substring(0, 1).length() - 91;
                            int i7 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 143931297;
                            int i8 = 371274664 - ImageFormat.getBitsPerPixel(0);
                            Object[] os3 = new Object[1];
                            decodeString(b2, s, i6, i7, i8, os3);
                            Class<?> c1 = Class.forName((String) os3[0]);
                            byte b3 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017640).substring(0, 6).codePointAt(1) + 24);
                            short s1 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017168).substring(0, 3).length() - 111);
                            int i9 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 106;
                            int i10 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(2) - 143931313;
                            int i11 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 371274660;
                            Object[] os4 = new Object[1];
                            decodeString(b3, s1, i9, i10, i11, os4);
                            if (l1 < ((Long) c1.getDeclaredMethod((String) os4[0]).invoke(null)).longValue()) {
                                break cachedSecond;
                            }
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        int i6 = guardIndex + 89;
                        guardNext = i6 % 128;
                        Object o1;
                        if (i6 % 2 == 0) {
                            char c = (char) (-1 - android.os.Process.getGidForName(""));
                            int i7 = (ViewConfiguration.getLongPressTimeout() >> 16) + 5;
                            float minVolume = AudioTrack.getMinVolume();
                            Class c1 = (Class) ReflectionCache.resolveClass(c, i7,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35);
                            byte b = (byte) (i3 & 0xf);
                            byte b1 = (byte) (b - 2);
                            Object[] os2 = new Object[1];
                            decodeMemberName(b, b1, (byte) b1, os2);
                            Object o2 = c1.getField((String) os2[0]).get(null);
                            try {
                                Object[] os3 = new Object[2];
                                os3[1] = 0;
                                os3[0] = 857593933;
                                Object o3 = ReflectionCache.methodCache.get(1867116786);
                                if (o3 == null) {
                                    char c2 = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class c3 = (Class) ReflectionCache.resolveClass(c2,
                                            6
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            35 - TextUtils.getOffsetBefore("", 0));
                                    byte b2 = (byte) 1;
                                    byte b3 = (byte) (b2 + 2);
                                    Object[] os4 = new Object[1];
                                    decodeMemberName(b2, b3, (byte) (b3 - 1), os4);
                                    o3 = c3.getMethod((String) os4[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1867116786, o3);
                                }
                                int intValue = (Integer) ((Method) o3).invoke(null, os3);
                                Object[] os4 = new Object[2];
                                os4[1] = intValue;
                                os4[0] = o2;
                                Object o4 = ReflectionCache.methodCache.get(-1757313604);
                                if (o4 == null) {
                                    o4 = ((Class) ReflectionCache.resolveClass((char) (62958 - TextUtils.getOffsetAfter("", 0)),
                                            (android.os.Process.myPid() >> 22) + 5,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 470))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(-1757313604, o4);
                                }
                                o1 = ((Method) o4).invoke(null, os4);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                        } else {
                            char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class c1 = (Class) ReflectionCache.resolveClass(c,
                                    5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    View.combineMeasuredStates(0, 0) + 35);
                            byte b = (byte) (i3 & 0xf);
                            byte b1 = (byte) (b - 2);
                            Object[] os2 = new Object[1];
                            decodeMemberName(b, b1, (byte) b1, os2);
                            Object o2 = c1.getField((String) os2[0]).get(null);
                            try {
                                Object[] os3 = new Object[2];
                                os3[1] = 0;
                                os3[0] = 857593933;
                                Object o3 = ReflectionCache.methodCache.get(1867116786);
                                if (o3 == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class c2 = (Class) ReflectionCache.resolveClass((char) (1
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), Color.blue(0) + 5,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35);
                                    byte b2 = (byte) 1;
                                    byte b3 = (byte) (b2 + 2);
                                    Object[] os4 = new Object[1];
                                    decodeMemberName(b2, b3, (byte) (b3 - 1), os4);
                                    o3 = c2.getMethod((String) os4[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1867116786, o3);
                                }
                                int intValue = (Integer) ((Method) o3).invoke(null, os3);
                                Object[] os4 = new Object[2];
                                os4[1] = intValue;
                                os4[0] = o2;
                                Object o4 = ReflectionCache.methodCache.get(-1757313604);
                                if (o4 == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    o4 = ((Class) ReflectionCache.resolveClass((char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 62957),
                                            5 - TextUtils.getOffsetBefore("", 0),
                                            469 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(-1757313604, o4);
                                }
                                o1 = ((Method) o4).invoke(null, os4);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                        }
                        try {
                            os1 = (Object[]) o1;
                            break secondCheck;
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                    }
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte b = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(7) - 229);
                        short s = (short) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(5) - 68);
                        int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017541)
                                .substring(0, 3).length() - 89;
                        int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017163)
                                .substring(1, 5).codePointAt(2) - 143931354;
                        int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) + 371274565;
                        Object[] os2 = new Object[1];
                        decodeString(b, s, i6, i7, i8, os2);
                        Class<?> c = Class.forName((String) os2[0]);
                        byte b1 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(3) - 71);
                        short s1 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132018024).substring(5, 7).length() - 51);
                        int i9 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 103;
                        int i10 = View.MeasureSpec.getSize(0) - 143931228;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i11 = 371274667 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] os3 = new Object[1];
                        decodeString(b1, s1, i9, i10, i11, os3);
                        baseContext = (Context) c.getMethod((String) os3[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        int i6 = guardNext + 5;
                        guardIndex = i6 % 128;
                        int i7 = i6 % 2;
                        baseContext = baseContext.getApplicationContext();
                    }
                    byte b = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017949).substring(0, 5).codePointAt(2) + 21);
                    short s = (short) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 69);
                    int i6 = -96 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(8) - 143931323;
                    int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 371274571;
                    Object[] os2 = new Object[1];
                    decodeString(b, s, i6, i7, i8, os2);
                    Class<?> c = Class.forName((String) os2[0]);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    byte b1 = (byte) (-46 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    short s1 = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 50);
                    int i9 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018125)
                            .substring(0, 3).codePointAt(1) - 142;
                    int i10 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017338)
                            .substring(5, 6).codePointAt(0) - 143931273;
                    int i11 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017640)
                            .substring(0, 6).codePointAt(3) + 371274604;
                    Object[] os3 = new Object[1];
                    decodeString(b1, s1, i9, i10, i11, os3);
                    int intValue = ((Integer) c.getMethod((String) os3[0], Object.class).invoke(null, this)).intValue();
                    byte b2 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018337).substring(0, 1).length() + 122);
                    short s2 = (short) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(6) + 81);
                    int i12 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018437)
                            .substring(0, 12).codePointAt(8) - 108;
                    int i13 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 143931190;
                    int i14 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) + 371274622;
                    String[] ss = new String[2];
                    Object[] os4 = new Object[1];
                    decodeString(b2, s2, i12, i13, i14, os4);
                    ss[0] = (String) os4[0];
                    byte b3 = (byte) (-12 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    short s3 = (short) (ExpandableListView.getPackedPositionChild(0L) - 52);
                    int i15 = -48 - (KeyEvent.getMaxKeyCode() >> 16);
                    int i16 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018437)
                            .substring(0, 12).length() - 143931130;
                    int i17 = ImageFormat.getBitsPerPixel(0) + 371274626;
                    Object[] os5 = new Object[1];
                    decodeString(b3, s3, i15, i16, i17, os5);
                    ss[1] = (String) os5[0];
                    try {
                        Object[] os6 = new Object[5];
                        os6[4] = 857593933;
                        os6[3] = 1;
                        os6[2] = intValue;
                        os6[1] = ss;
                        os6[0] = baseContext;
                        Object o1 = ReflectionCache.methodCache.get(698878527);
                        if (o1 == null) {
                            Class c1 = (Class) ReflectionCache.resolveClass((char) View.combineMeasuredStates(0, 0),
                                    ImageFormat.getBitsPerPixel(0) + 6, 35 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b4 = (byte) 0;
                            byte b5 = (byte) (b4 + 2);
                            Object[] os7 = new Object[1];
                            decodeMemberName(b4, b5, (byte) (b5 - 1), os7);
                            o1 = c1.getMethod((String) os7[0], Context.class, String[].class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(698878527, o1);
                        }
                        os1 = (Object[]) ((Method) o1).invoke(null, os6);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    int i18 = ((int[]) os1[1])[0];
                    int i19 = ((int[]) os1[0])[0];
                    if (baseContext != null) {
                        char c1 = (char) View.MeasureSpec.getMode(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class c2 = (Class) ReflectionCache.resolveClass(c1,
                                5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                35 - KeyEvent.normalizeMetaState(0));
                        byte b4 = (byte) (i3 & 0xf);
                        byte b5 = (byte) (b4 - 2);
                        Object[] os6 = new Object[1];
                        decodeMemberName(b4, b5, (byte) b5, os6);
                        c2.getField((String) os6[0]).set(null, os1);
                        long longValue;
                        try {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            byte b6 = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 59);
                            short s4 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018310).substring(0, 9).codePointAt(6) - 110);
                            int i20 = -90 - TextUtils.getOffsetAfter("", 0);
                            int i21 = AndroidCharacter.getMirror('0') - 143931336;
                            int i22 = (ViewConfiguration.getEdgeSlop() >> 16) + 371274665;
                            Object[] os7 = new Object[1];
                            decodeString(b6, s4, i20, i21, i22, os7);
                            Class<?> c3 = Class.forName((String) os7[0]);
                            byte b7 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018453).substring(0, 11).length() + 82);
                            short s5 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018453).substring(0, 11).length() - 119);
                            int i23 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017701).substring(1, 3).length() - 99;
                            int i24 = TextUtils.lastIndexOf("", '0') - 143931266;
                            int i25 = View.MeasureSpec.getMode(0) + 371274669;
                            Object[] os8 = new Object[1];
                            decodeString(b7, s5, i23, i24, i25, os8);
                            longValue = ((Long) c3.getDeclaredMethod((String) os8[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        Long l = longValue;
                        Class c3 = (Class) ReflectionCache.resolveClass((char) KeyEvent.normalizeMetaState(0),
                                ExpandableListView.getPackedPositionChild(0L) + 6, MotionEvent.axisFromString("") + 36);
                        byte b6 = (byte) (i3 & 0xf);
                        byte b7 = (byte) (b6 - 2);
                        Object[] os7 = new Object[1];
                        decodeMemberName(b6, b7, (byte) (b7 + 1), os7);
                        c3.getField((String) os7[0]).set(null, l);
                    }
                }
                int i6 = ((int[]) os1[1])[0];
                int i7 = ((int[]) os1[0])[0];
                if (i7 == i6) {
                    int i8 = ((int[]) os1[2])[0];
                    Object[] os2;
                    try {
                        Object[] os3 = new Object[2];
                        os3[1] = 0;
                        os3[0] = i8;
                        Object o1 = ReflectionCache.methodCache.get(1867116786);
                        if (o1 == null) {
                            Class c = (Class) ReflectionCache.resolveClass((char) TextUtils.indexOf("", "", 0),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 6, 34 - TextUtils.lastIndexOf("", '0', 0));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b + 2);
                            Object[] os4 = new Object[1];
                            decodeMemberName(b, b1, (byte) (b1 - 1), os4);
                            o1 = c.getMethod((String) os4[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, o1);
                        }
                        int intValue = (Integer) ((Method) o1).invoke(null, os3);
                        Object[] os4 = new Object[2];
                        os4[1] = intValue;
                        os4[0] = os1;
                        Object o2 = ReflectionCache.methodCache.get(-1757313604);
                        if (o2 == null) {
                            char c = (char) (62958 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float maxVolume = AudioTrack.getMaxVolume();
                            o2 = ((Class) ReflectionCache.resolveClass(c,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4,
                                    471 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, o2);
                        }
                        os2 = (Object[]) ((Method) o2).invoke(null, os4);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    int i9 = ((int[]) os2[2])[0];
                    try {
                        Object[] os3 = new Object[2];
                        os3[1] = 0;
                        os3[0] = i9;
                        Object o1 = ReflectionCache.methodCache.get(1867116786);
                        if (o1 == null) {
                            Class c = (Class) ReflectionCache.resolveClass((char) Drawable.resolveOpacity(0, 0),
                                    5 - (android.os.Process.myPid() >> 22), View.combineMeasuredStates(0, 0) + 35);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b + 2);
                            Object[] os4 = new Object[1];
                            decodeMemberName(b, b1, (byte) (b1 - 1), os4);
                            o1 = c.getMethod((String) os4[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, o1);
                        }
                        int intValue = (Integer) ((Method) o1).invoke(null, os3);
                        Object[] os4 = new Object[2];
                        os4[1] = intValue;
                        os4[0] = os2;
                        Object o2 = ReflectionCache.methodCache.get(-1757313604);
                        if (o2 == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            char c = (char) (62958 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            int i10 = View.resolveSize(0, 0) + 5;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            o2 = ((Class) ReflectionCache.resolveClass(c, i10,
                                    471 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, o2);
                        }
                        ((Method) o2).invoke(null, os4);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    if (delegate == null) {
                        delegate = new zzlu<>(this);
                    }
                    delegate.zza();
                    int i10 = guardNext + 13;
                    guardIndex = i10 % 128;
                    if (i10 % 2 != 0) {
                        int i11 = 84 / 0;
                    }
                    return;
                }
                long l = i6 ^ i7 ^ 0x499935ff00000000L;
                try {
                    Object[] os2 = new Object[2];
                    os2[1] = 1234777535L;
                    os2[0] = l;
                    byte[] bs = tableD;
                    byte b = bs[5];
                    byte b1 = (byte) bs[18];
                    Object[] os3 = new Object[1];
                    decodeName((byte) -b, b1, (byte) -b, os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    byte b2 = (byte) bs[18];
                    byte b3 = (byte) b2;
                    Object[] os4 = new Object[1];
                    decodeName(b2, b3, (byte) b3, os4);
                    c.getMethod((String) os4[0], long.class, long.class).invoke(null, os2);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                int i8 = ((int[]) os1[2])[0];
                try {
                    Object[] os2 = new Object[2];
                    os2[1] = 0;
                    os2[0] = i8;
                    Object o1 = ReflectionCache.methodCache.get(1867116786);
                    if (o1 == null) {
                        char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        int i9 = 5 - KeyEvent.getDeadChar(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class c1 = (Class) ReflectionCache.resolveClass(c, i9,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 34);
                        byte b = (byte) 1;
                        byte b1 = (byte) (b + 2);
                        Object[] os3 = new Object[1];
                        decodeMemberName(b, b1, (byte) (b1 - 1), os3);
                        o1 = c1.getMethod((String) os3[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1867116786, o1);
                    }
                    int intValue = (Integer) ((Method) o1).invoke(null, os2);
                    Object[] os3 = new Object[2];
                    os3[1] = intValue;
                    os3[0] = os1;
                    Object o2 = ReflectionCache.methodCache.get(-1757313604);
                    if (o2 == null) {
                        o2 = ((Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0', 0) + 62959),
                                (byte) KeyEvent.getModifierMetaStateMask() + 6,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 470))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.methodCache.put(-1757313604, o2);
                    }
                    ((Method) o2).invoke(null, os3);
                } catch (Throwable e1) {
                    e = e1;
                    break failed;
                }
                throw null;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string and stores it in os[0].
    private static void decodeString(byte b, short s, int i, int i1, int i2, Object[] os) {
        try {
            int i3 = 2 % 2;
            DecodeState3 state = new DecodeState3();
            StringBuilder builder = new StringBuilder();
            int keyL = AppMeasurementService.keyL;
            Throwable e;
            failed: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = keyL;
                    os1[0] = i;
                    Object o1 = ReflectionCache.methodCache.get(-319028257);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.resolveClass((char) Color.argb(0, 0, 0, 0),
                                5 - (ViewConfiguration.getTapTimeout() >> 16),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-319028257, o1);
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break failed;
                }
                int i4;
                if (intValue == -1) {
                    int i5 = cursorB + 29;
                    cursorA = i5 % 128;
                    int i6 = i5 % 2;
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (i4 == 1) {
                    byte[] tableO = AppMeasurementService.tableO;
                    if (tableO != null) {
                        int length = tableO.length;
                        byte[] bs = new byte[length];
                        for (int i5 = 0; i5 < length; i5++) {
                            int i6 = cursorB + 5;
                            cursorA = i6 % 128;
                            int i7 = i6 % 2;
                            byte b1 = tableO[i5];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = ReflectionCache.methodCache.get(-106963274);
                                if (o1 == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class c = (Class) ReflectionCache.resolveClass((char) ((elapsedCpuTime < 0L ? -1
                                            : elapsedCpuTime == 0L ? 0 : 1) + 24371),
                                            ImageFormat.getBitsPerPixel(0) + 6,
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 268);
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b2, b3, (byte) b3, os2);
                                    o1 = c.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methodCache.put(-106963274, o1);
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            bs[i5] = byteValue;
                        }
                        tableO = bs;
                    }
                    if (tableO != null) {
                        byte[] tableO1 = AppMeasurementService.tableO;
                        int keyI = AppMeasurementService.keyI;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = keyI;
                            os1[0] = i1;
                            Object o1 = ReflectionCache.methodCache.get(-319028257);
                            if (o1 == null) {
                                char c = (char) View.resolveSizeAndState(0, 0, 0);
                                int i5 = 5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                o1 = ((Class) ReflectionCache.resolveClass(c, i5,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(-319028257, o1);
                            }
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        intValue = (byte) ((byte) (int) (tableO1[intValue1] ^ 0x109f8624cb6e11aaL)
                                + (int) (AppMeasurementService.keyL ^ 0x109f8624cb6e11aaL));
                        int i5 = cursorB + 63;
                        cursorA = i5 % 128;
                        int i6 = i5 % 2;
                    } else {
                        intValue = (short) ((short) (int) (shortTable[i1
                                + (int) (AppMeasurementService.keyI ^ 0x109f8624cb6e11aaL)] ^ 0x109f8624cb6e11aaL)
                                + (int) (AppMeasurementService.keyL ^ 0x109f8624cb6e11aaL));
                    }
                }
                if (intValue > 0) {
                    int i5 = i1 + intValue - 2 + (int) (AppMeasurementService.keyI ^ 0x109f8624cb6e11aaL);
                    int i6;
                    if (i4 != 0) {
                        int i7 = cursorB + 97;
                        cursorA = i7 % 128;
                        if (i7 % 2 == 0) {
                            i6 = 1;
                        } else {
                            i6 = 0;
                        }
                    } else {
                        i6 = 0;
                    }
                    state.position = i5 + i6;
                    int keyM = AppMeasurementService.keyM;
                    Object o1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = keyM;
                        os1[1] = i2;
                        os1[0] = state;
                        Object o2 = ReflectionCache.methodCache.get(2084964055);
                        if (o2 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class c = (Class) ReflectionCache.resolveClass((char) (1
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), Color.green(0) + 5,
                                    314 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b1, b2, (byte) (b2 - 1), os2);
                            o2 = c.getMethod((String) os2[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(2084964055, o2);
                        }
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    ((StringBuilder) o1).append(state.current);
                    state.previous = state.current;
                    byte[] tableO = AppMeasurementService.tableO;
                    if (tableO != null) {
                        int length = tableO.length;
                        byte[] bs = new byte[length];
                        int i7 = 0;
                        while (i7 < length) {
                            int i8 = cursorB + 29;
                            cursorA = i8 % 128;
                            if (i8 % 2 != 0) {
                                bs[i7] = (byte) (int) (tableO[i7] | 0x109f8624cb6e11aaL);
                                i7 >>= 1;
                                continue;
                            }
                            bs[i7] = (byte) (int) (tableO[i7] ^ 0x109f8624cb6e11aaL);
                            i7++;
                        }
                        tableO = bs;
                    }
                    int i7;
                    if (tableO != null) {
                        int i8 = cursorB + 25;
                        cursorA = i8 % 128;
                        int i9 = i8 % 2;
                        i7 = 1;
                    } else {
                        i7 = 0;
                    }
                    state.count = 1;
                    while (state.count < intValue) {
                        if (i7 != 0) {
                            byte b1 = (byte) (int) (AppMeasurementService.tableO[state.position--] ^ 0x109f8624cb6e11aaL);
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (shortTable[state.position--] ^ 0x109f8624cb6e11aaL);
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                os[0] = builder.toString();
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // android.app.Service
    public final void onDestroy() {
        int i = 2 % 2;
        int i1 = guardIndex + 95;
        guardNext = i1 % 128;
        ensureDelegate: {
            if (i1 % 2 == 0) {
                zzlu<AppMeasurementService> delegate = this.delegate;
                int i2 = 85 / 0;
                if (delegate != null) {
                    break ensureDelegate;
                }
            } else if (this.delegate != null) {
                break ensureDelegate;
            }
            this.delegate = new zzlu<>(this);
        }
        this.delegate.zzb();
        super.onDestroy();
        int i2 = guardIndex + 55;
        guardNext = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // android.app.Service
    public final void onRebind(Intent intent) {
        int i = 2 % 2;
        int i1 = guardNext + 123;
        guardIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (delegate == null) {
            delegate = new zzlu<>(this);
        }
        delegate.zzb(intent);
        int i2 = guardIndex + 59;
        guardNext = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        int i = 2 % 2;
        int i1 = guardIndex + 45;
        guardNext = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this.delegate == null) {
            this.delegate = new zzlu<>(this);
        }
        IBinder binder = this.delegate.zza(intent);
        int i2 = guardNext + 69;
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        return binder;
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i1) {
        int i2 = 2 % 2;
        int i3 = guardIndex + 55;
        guardNext = i3 % 128;
        int i4 = i3 % 2;
        if (this.delegate == null) {
            this.delegate = new zzlu<>(this);
            int i5 = guardNext + 63;
            guardIndex = i5 % 128;
            int i6 = i5 % 2;
        }
        int result = this.delegate.zza(intent, i, i1);
        int i5 = guardNext + 93;
        guardIndex = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override // android.app.Service, android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        int i = 2 % 2;
        int i1 = guardNext + 7;
        guardIndex = i1 % 128;
        int i2 = i1 % 2;
        super.attachBaseContext(context);
        int i3 = guardNext + 39;
        guardIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override // android.app.Service
    public final boolean onUnbind(Intent intent) {
        int i = 2 % 2;
        if (this.delegate == null) {
            this.delegate = new zzlu<>(this);
            int i1 = guardNext + 91;
            guardIndex = i1 % 128;
            int i2 = i1 % 2;
        }
        boolean result = this.delegate.zzc(intent);
        int i1 = guardNext + 69;
        guardIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override // com.google.android.gms.measurement.internal.zzly
    public final void zza(JobParameters parameters, boolean z) {
        int i = 2 % 2;
        throw new UnsupportedOperationException();
    }

    // Decodes an obfuscated member name from tableA into os[0].
    private static void decodeMemberName(int i, short s, byte b, Object[] os) {
        int i1 = b * 2 + 4;
        int i2 = i + 1;
        int i3 = 105 - s * 2;
        byte[] bs = tableA;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
            int i5 = i1;
            i1++;
            i3 = i5 + -i3 - 12;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i3;
            if (i5 == i2) {
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i1];
            i1++;
            i3 = i3 + -b1 - 12;
            i4 = i5;
        }
    }

    // Decodes an obfuscated name from tableD into os[0].
    private static void decodeName(byte b, int i, int i1, Object[] os) {
        int i2 = 4 - i * 3;
        int i3 = b * 55;
        int i4 = i1 * 2 + 97;
        byte[] bs = tableD;
        byte[] bs1 = new byte[i3 + 1];
        int i5 = -1;
        if (bs == null) {
            int i6 = i4 + -i2;
            i2++;
            i4 = i6 - 3;
            i5 = -1;
        }
        while (true) {
            i5++;
            bs1[i5] = (byte) i4;
            if (i5 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i2];
            i2++;
            i4 = i4 + -b1 - 3;
        }
    }

    // Decodes an obfuscated method name from emptyBytesG into os[0].
    private static void decodeMethodName(short s, int i, int i1, Object[] os) {
        int i2 = i + 120;
        byte[] bs = emptyBytesG;
        int i3 = i1 * 4;
        int i4 = 3 - s * 2;
        byte[] bs1 = new byte[1 - i3];
        int i5 = 0 - i3;
        int i6;
        if (bs == null) {
            i6 = 0;
            i2 = i4 + -i5;
        } else {
            i6 = 0;
        }
        while (true) {
            i4++;
            bs1[i6] = (byte) i2;
            if (i6 == i5) {
                os[0] = new String(bs1, 0);
                return;
            }
            i6++;
            i2 += -bs[i4];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        seedH = 185;
        cursorA = 0;
        cursorB = 1;
        tableD = new byte[]{};
        lengthE = 59;
        tableA = new byte[]{};
        offsetB = 146;
        guardIndex = 0;
        guardNext = 1;
        keyI = -1007016398;
        keyL = -881978918;
        keyM = 582016274;
        tableO = new byte[]{};
    }
}
