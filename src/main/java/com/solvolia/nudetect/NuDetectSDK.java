/*
 * Collects device facts and user-event traces for one session and packs them into encoded
 * payloads, and applies settings and captcha content read back from a Base64 JSON payload. One
 * shared instance holds all state. initialize stores a weak application context, builds a cookie
 * store and runs InitTask; InitTask fetches an init script in the background and copies wt, the
 * threshold, useNdx and the edge-treatment values from it. Host code records events with
 * trackEvent, which appends formatted lines to two shared queues, and createPayload drains those
 * queues into the "ipr" value along with device facts and the session id before encoding the
 * result. A session id must be set before initialize or createPayload, since both report an error
 * without one.
 */
package com.solvolia.nudetect;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o.EcdsaKeyFormat;
import o.EcdsaKeyFormatOrBuilder;
import o.MaterialShapeDrawable$CompatibilityShadowMode;
import o.MaterialShapeUtils;
import o.OffsetEdgeTreatment;
import o.RelativeCornerSize;
import o.getBottomEdge;
import o.getBottomLeftCorner;
import o.setAppSearchData;
import o.setShapedViewModel;
import o.setStroke;
import o.setUseTintColorForShadow;

import org.json.JSONException;
import org.json.JSONObject;

public final class NuDetectSDK {
    /**
     * Eagerly created singleton; every public entry point works on this one object, so the fields
     * below are shared by all callers and by InitTask.
     */
    private static final NuDetectSDK INSTANCE = new NuDetectSDK();
    /**
     * Time source; its ABBI() value is used as milliseconds: divided by 1000 for the ncip stamp
     * and compared against 15000 for the ts interval.
     */
    getBottomLeftCorner.restart clock;
    /**
     * Encodes numeric event arguments in recordEvent and the final response JSON in createPayload.
     */
    getBottomEdge.dismissCampaign encoder;
    /**
     * Chooses between getBottomEdge.ABBI and getBottomEdge.getApp for request JSON; it is false
     * until an init response sets co.useNdx, so the first init request is encoded with getApp.
     */
    private boolean useNdx;
    private MobileNuCaptchaRequest captchaRequest;
    private MobileNuCaptcha mobileNuCaptcha;
    private MobileNuCaptchaResponse captchaResponse;
    private CookieManager cookieManager;
    /**
     * Switched by getCaptchaRequest and getMobileNuCaptcha; only CAPTCHA_PLAYER lets createPayload
     * read an answer out of mobileNuCaptcha.
     */
    private SdkMode mode = SdkMode.MOBILE_NU_CAPTCHA;
    private String sessionId = "";
    /**
     * Copied from the init response's fd.wt and sent back as "wt" in each payload; empty until
     * InitTask succeeds.
     */
    private String wt = "";
    /**
     * Weak, so the SDK does not keep the context alive; every reader checks both the reference and
     * its referent for null.
     */
    private WeakReference<Context> contextRef;
    private String websiteId = "";
    private String apiBaseUrl = "";
    private String forceIP = "";
    private String interdictionType = "";
    private boolean threeDsEnabled;
    /**
     * Budget in milliseconds for one init fetch or one payload build; each builds its own deadline
     * from it.
     */
    private int timeoutMs = 5000;
    /**
     * Passed to edgeTreatment.ABBI with the events; stays Integer.MAX_VALUE unless the init
     * response carries wmd.ipr.tl.
     */
    int threshold = Integer.MAX_VALUE;
    /**
     * Its getApp_4 and ABBI fields are filled from wmd.ipr.pd (mn and iq), and it turns the queued
     * events into the ipr string.
     */
    final OffsetEdgeTreatment edgeTreatment = new OffsetEdgeTreatment();
    /**
     * Sent as wp and wpp in the init request only when both are set: a non-empty string and a page
     * other than -1.
     */
    private String placementString = "";
    private int placementPage = -1;

    /**
     * Untimed event lines, each ending in ";". Copy-on-write lists let trackEvent keep adding
     * while the ipr callable copies them and then trims only the head it copied.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Timed lines, including periodic ts markers; they are placed after the untimed lines when the
     * payload is built.
     */
    final List<String> timedEvents =
            new CopyOnWriteArrayList<>();
    /**
     * Time of the last recorded event; null means no session is open, which makes the next
     * trackEvent emit ncip and reset sessionStart.
     */
    Long lastEventTime;
    private Long lastTimestampSent;
    private Long sessionStart;
    /**
     * Sent as sr when non-empty.
     */
    String screenRes = "";

    /**
     * True only when requested and allowed by EcdsaKeyFormat.getApp(). The helper is built in
     * initialize, so enabling after initialize leaves location out until initialize runs again.
     */
    private boolean locationEnabled;
    private int locationInterval;
    private setStroke locationHelper;

    /**
     * Clock and encoder come in as parameters so both can be swapped; the no-argument constructor
     * supplies the defaults.
     */
    private NuDetectSDK(getBottomLeftCorner.restart paramRestart, getBottomEdge.dismissCampaign paramEncoder) {
        this.clock = paramRestart;
        this.encoder = paramEncoder;
    }

    private NuDetectSDK() {
        this(new getBottomLeftCorner.clearPrivateUserAttributes(), new getBottomEdge.getApp());
    }

    public static NuDetectSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Required before initialize and createPayload; both report an error while it is null or
     * empty.
     */
    public final void setSessionID(String paramString) {
        this.sessionId = paramString;
    }

    public final String getSessionID() {
        return this.sessionId;
    }

    /**
     * Used in the init URL path; readPayload overwrites it when the payload has website-id.
     */
    public final void setWebsiteID(String paramString) {
        this.websiteId = paramString;
    }

    /**
     * Prefix of the init URL; readPayload overwrites it when the payload has api-url.
     */
    public final void setAPIBaseUrl(String paramString) {
        this.apiBaseUrl = paramString;
    }

    /**
     * Zero or negative values are ignored, keeping the previous timeout.
     */
    public final void setTimeout(int timeoutMs) {
        if (timeoutMs > 0) {
            this.timeoutMs = timeoutMs;
        }
    }

    /**
     * Sent as forceIP in the init request only when non-empty.
     */
    public final void setForceIP(String paramString) {
        this.forceIP = paramString;
    }

    public final void enableLocationProcessing() {
        // Uses interval 0.
        enableLocationProcessing(0);
    }

    public final void enableLocationProcessing(int paramInt) {
        setLocationProcessing(true, paramInt);
    }

    public final void disableLocationProcessing() {
        // Also resets the stored interval to 0, since 0 passes the interval >= 0 check.
        setLocationProcessing(false, 0);
    }

    /**
     * Sent by the next createPayload and then dropped, unless a CAPTCHA_PLAYER run replaces it
     * first.
     */
    public final void setCaptchaResponse(MobileNuCaptchaResponse captchaResponse) {
        this.captchaResponse = captchaResponse;
    }

    public final MobileNuCaptchaRequest getCaptchaRequest() {
        // Getting the request switches mode back to MOBILE_NU_CAPTCHA, so a later createPayload no
        // longer pulls an answer from the captcha player.
        this.mode = SdkMode.MOBILE_NU_CAPTCHA;
        return this.captchaRequest;
    }

    /**
     * Set by readPayload from interdiction-type; empty until then.
     */
    public final String getInterdictionType() {
        return this.interdictionType;
    }

    public final boolean is3DSEnabled() {
        return this.threeDsEnabled;
    }

    /**
     * Runs fetchInitScript off the main thread and applies its result in onPostExecute. The
     * background step returns either the text inside ndwti(...) or the exception it caught, so
     * onPostExecute tells success from failure by type.
     */
    static final class InitTask extends AsyncTask<Void, Void, Object> {
        private final CompletionHandler<Void> handler;

        InitTask(CompletionHandler<Void> paramCompletionHandler) {
            this.handler = paramCompletionHandler;
        }

        protected final Object doInBackground(Void... paramVarArgs) {
            Object localObject = NuDetectSDK.getInstance().fetchInitScript();
            return localObject;
        }

        protected final void onPostExecute(Object paramObject) {
            // Each key is optional: only values present in the JSON overwrite the SDK's fields,
            // and anything absent keeps its previous value.
            NuDetectSDK sdk = NuDetectSDK.getInstance();
            if ((paramObject instanceof String)) {
                try {
                    JSONObject localObject1 = new JSONObject((String) paramObject);
                    boolean bool;
                    // For example {"fd":{"wt":"abc"}} sets wt to abc and leaves threshold, useNdx
                    // and the edge values untouched.
                    if ((((JSONObject) localObject1).has("fd") && (((JSONObject) localObject1).getJSONObject("fd").has("wt"))) ? true : false) {
                        sdk.wt = ((JSONObject) localObject1).getJSONObject("fd").getString("wt");
                    }
                    if ((((JSONObject) localObject1).has("wmd") && (((JSONObject) localObject1).getJSONObject("wmd").has("ipr")) && (((JSONObject) localObject1).getJSONObject("wmd").getJSONObject("ipr").has("tl")))) {
                        bool = true;
                    } else {
                        bool = false;
                    }
                    if (bool) {
                        sdk.threshold = ((JSONObject) localObject1).getJSONObject("wmd").getJSONObject("ipr").getInt("tl");
                    }
                    bool = (((JSONObject) localObject1).has("co") && (((JSONObject) localObject1).getJSONObject("co").has("useNdx"))) ? true : false;
                    if (bool) {
                        sdk.useNdx = ((JSONObject) localObject1).getJSONObject("co").getBoolean("useNdx");
                    }
                    boolean bool2 = (((JSONObject) localObject1).has("wmd")) && (((JSONObject) localObject1).getJSONObject("wmd").has("ipr")) && (((JSONObject) localObject1).getJSONObject("wmd").getJSONObject("ipr").has("pd"));
                    if (bool2) {
                        OffsetEdgeTreatment edgeTreatment = sdk.edgeTreatment;
                        JSONObject localJSONObject2 = ((JSONObject) localObject1).getJSONObject("wmd").getJSONObject("ipr").getJSONObject("pd");
                        // mn and iq default to 0 when pd exists but lacks them.
                        int mn = localJSONObject2.optInt("mn", 0);
                        int iq = localJSONObject2.optInt("iq", 0);
                        edgeTreatment.getApp_4 = mn;
                        edgeTreatment.ABBI = iq;
                    }
                    if (this.handler != null) {
                        this.handler.onComplete(null);
                    }
                    return;
                } catch (Exception e) {
                    // A malformed script or a value of the wrong type ends here; fields assigned
                    // before the failing key stay set.
                    if (this.handler != null) {
                        this.handler.onError(new setShapedViewModel(setShapedViewModel.getApp.clearPrivateUserAttributes, e));
                    }
                }
                return;
            }
            // A null result, when the response held no ndwti(...) call, also lands here and is
            // reported through the clearPrivateUserAttributes error kind with a null cause.
            Object localObject1 = (Exception) paramObject;
            // Timeouts get their own error kind so callers can tell them from other network or
            // parse failures.
            if ((localObject1 instanceof SocketTimeoutException)) {
                if (this.handler != null) {
                    this.handler.onError(new setShapedViewModel(setShapedViewModel.getApp.ABBI, (Exception) localObject1));
                    return;
                }
            } else {
                if (this.handler != null) {
                    this.handler.onError(new setShapedViewModel(setShapedViewModel.getApp.clearPrivateUserAttributes, (Exception) localObject1));
                }
            }
        }
    }

    /**
     * The first call of a session stamps it in seconds and queues an untimed ncip line before the
     * event itself. When 15 seconds or more have passed since the last marker, a timed ts line
     * with the elapsed session milliseconds follows. Example: events at 0 ms and 16000 ms give
     * ncip, event, event, then ts carrying 16000.
     */
    public final void trackEvent(String eventName, Object[] paramList, boolean isTimed) {
        long now = this.clock.ABBI();
        if (this.lastEventTime == null) {
            long ts = now / 1000L;
            this.lastEventTime = this.sessionStart = this.lastTimestampSent = now;
            recordEvent("ncip", new Object[]{ts, 3, 1}, false);
        }
        recordEvent(eventName, paramList, isTimed);
        // Measured from the last ts, not from the previous event, so a steady stream of events
        // still gets a marker about every 15 seconds.
        if (now - this.lastTimestampSent >= 15000L) {
            recordEvent("ts", new Object[]{now - this.sessionStart}, true);
            this.lastTimestampSent = now;
        }
    }

    /**
     * Builds one line: the name, then the gap since the previous event in hex when timed or "0"
     * when not, then each argument. Numbers go through encoder.getApp as longs, other objects
     * through toString, and null arguments are dropped. Example: a timed kd 250 ms after the
     * previous event starts "kd,fa," and the line ends with ";".
     */
    private void recordEvent(String eventName, Object[] paramList, boolean isTimed) {
        long now = this.clock.ABBI();
        long delta = this.lastEventTime == null ? -1L : now - this.lastEventTime;
        // Updated for untimed events too, so they also shorten the gap the next timed event
        // reports.
        this.lastEventTime = now;

        List localArrayList = new ArrayList();
        localArrayList.add(eventName);
        localArrayList.add(isTimed ? Long.toHexString(delta) : "0");
        int j = paramList.length;
        for (int i = 0; i < j; i++) {
            Object localObject = paramList[i];
            if ((localObject instanceof Number)) {
                // Fractional numbers are truncated by longValue, so 2.7 becomes 2.
                long l = ((Number) localObject).longValue();
                localArrayList.add(this.encoder.getApp(l));
            } else if (localObject != null) {
                localArrayList.add(localObject.toString());
            }
        }
        String str = getBottomEdge.ABBI(",", localArrayList);
        str = str + ";";
        if (isTimed) {
            this.timedEvents.add(str);
        } else {
            this.events.add(str);
        }
    }

    private static enum SdkMode {
        MOBILE_NU_CAPTCHA,
        CAPTCHA_PLAYER;

        private SdkMode() {
        }
    }

    /**
     * Builds the init request, sends it and returns either the captured script argument or the
     * exception, never throwing, so InitTask can carry the outcome back as one object. The
     * location lookup and the HTTP call both draw on one deadline set at the start.
     */
    private Object fetchInitScript() {
        // The deadline is restart + ABBI; each step computes what is left, e.g. with ABBI at 5000
        // and 1200 ms spent, 3800 remain.
        getBottomLeftCorner.dismissCampaign localdismissCampaign = new getBottomLeftCorner.dismissCampaign(this.timeoutMs, TimeUnit.MILLISECONDS);
        localdismissCampaign.restart = System.currentTimeMillis();
        if (this.contextRef != null) {
            Context mContext = this.contextRef.get();
            if (mContext != null) {
                MaterialShapeUtils.clearPrivateUserAttributes(mContext);
            }
        }
        Map<String, Object> payload = new HashMap<String, Object>();
        // Random integer from 1000 to 1000999: floor(1000 + d * 1000000) for d in [0, 1); d = 0.25
        // gives 251000.
        payload.put("r", Double.valueOf(Math.floor(1000.0D + new Random().nextDouble() * 1000000.0D)).intValue());
        if (!TextUtils.isEmpty(this.forceIP)) {
            payload.put("forceIP", this.forceIP);
        }
        payload.put("jsv", "2.3.0");
        payload.put("ls", new HashMap<String, Object>());

        String str3;
        if (this.placementPage != -1 && !this.placementString.isEmpty()) {
            payload.put("wp", this.placementString);
            payload.put("wpp", Integer.valueOf(this.placementPage));
        }
        if (this.locationEnabled) {
            setStroke helper = this.locationHelper;
            if (helper != null) {
                // The lookup may wait only as long as the deadline allows; a zero or negative
                // remainder is passed to helper.ABBI as is.
                Location localLocation = helper.ABBI((int) (localdismissCampaign.restart + localdismissCampaign.ABBI - System.currentTimeMillis()));
                boolean bool;
                // A fix counts only with both coordinates non-zero and an accuracy value;
                // otherwise the helper's fallback string from getApp() is sent.
                if ((localLocation != null) && (localLocation.getLongitude() != 0.0D) && (localLocation.getLatitude() != 0.0D) && (localLocation.hasAccuracy())) {
                    bool = true;
                } else {
                    bool = false;
                }
                if (bool) {
                    str3 = setStroke.getApp(localLocation);
                } else {
                    str3 = helper.getApp();
                }
                // location updates start only with a location permission and Play services available
                Context appContext = helper.clearPrivateUserAttributes_3.getApplicationContext();
                boolean hasPermission = setAppSearchData.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                        || setAppSearchData.checkSelfPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION") == 0;
                if (hasPermission
                        && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == 0
                        && EcdsaKeyFormat.restart(appContext)) {
                    // Starts updates at locationInterval and registers helper.restart for activity
                    // callbacks; setLocationProcessing undoes both when location is turned off.
                    helper.clearPrivateUserAttributes(this.locationInterval);
                    Context registerContext = helper.clearPrivateUserAttributes_3.getApplicationContext();
                    if (registerContext.getApplicationContext() instanceof Application) {
                        ((Application) registerContext.getApplicationContext()).registerActivityLifecycleCallbacks(helper.restart);
                    }
                }
                payload.put("mloc", str3);
            }
        }
        // With base B and website id W the path is B/2.2/w/W/init/js/, and the encoded request is
        // appended as the q query parameter.
        String str1 = this.apiBaseUrl + "/2.2/w/" + this.websiteId + "/init/js/";
        try {
            // Throws when no session id is set; the catch returns that error to InitTask instead
            // of sending anything.
            payload.put("sid", requireSessionId());
            int timeRemaining = (int) (localdismissCampaign.restart + localdismissCampaign.ABBI - System.currentTimeMillis());
            // Location work may have used up the budget, so the request is skipped with the getApp
            // error kind when nothing is left.
            if (timeRemaining <= 0) {
                throw new setShapedViewModel(setShapedViewModel.getApp.getApp, null);
            }
            JSONObject requestData = new JSONObject(payload);
            String encodedData = this.useNdx ? getBottomEdge.ABBI(requestData.toString()) : getBottomEdge.getApp(requestData.toString());
            // When encoding yields null the URL is sent without q.
            if (encodedData != null) {
                str1 = str1 + "?q=" + Uri.encode(encodedData);
            }
            URL url = new URL(str1);
            // The remaining time is handed to the HTTP helper as its limit, together with the
            // cookie store built in initialize.
            String response = getBottomEdge.clearPrivateUserAttributes(this.cookieManager, url, timeRemaining);
            // The non-greedy match ends at the first closing parenthesis: ndwti({"a":1}) yields
            // {"a":1}; with no match the result is null.
            Matcher m = Pattern.compile("ndwti\\((.*?)\\)").matcher(response);
            return m.find() ? m.group(1) : null;
        } catch (Exception e) {
            return e;
        }
    }

    @Deprecated
    public final void initialize(Context context, final NdsErrorCallback errorCallback) {
        initialize(context, new CompletionHandler<Void>() {
            @Override
            public void onComplete(Void t) {

            }

            @Override
            public void onError(Exception ex) {
                errorCallback.errorHandler(ex);
            }
        });
    }

    /**
     * Stores the context, replaces the cookie store, creates the location helper if needed and
     * starts InitTask, whose onPostExecute reports to handler. A null context does nothing, and
     * the handler is never called.
     */
    public final void initialize(Context context, CompletionHandler<Void> handler) {
        if (context != null) {
            // Prefers the application context so the weak reference points at a long-lived object,
            // falling back to the given context when none is returned.
            Context app = context instanceof Application ? context : context.getApplicationContext();
            if (app == null) {
                app = context;
            }
            if (this.contextRef != null) {
                this.contextRef.clear();
            }
            this.contextRef = new WeakReference<Context>(app);
            // A new store on every call; CookiePolicy.ACCEPT_ALL accepts cookies from any host.
            this.cookieManager = new CookieManager(new EcdsaKeyFormatOrBuilder(app), CookiePolicy.ACCEPT_ALL);
            if (this.locationEnabled && this.locationHelper == null) {
                // Built with the caller's context rather than the resolved application context.
                this.locationHelper = new setStroke(context);
            }
            new InitTask(handler).execute(new Void[0]);
        }
    }

    /**
     * Turning off a previously enabled state unregisters helper.restart and stops updates for
     * helper.ABBI. Enabling starts nothing here; updates begin during the init fetch.
     */
    private void setLocationProcessing(boolean enable, int interval) {
        // Enabling is refused when EcdsaKeyFormat.getApp() returns false, leaving location off.
        boolean bool = (enable) && (EcdsaKeyFormat.getApp());
        if ((this.locationEnabled) && (!bool)) {
            setStroke helper = this.locationHelper;
            if (helper != null) {
                Context appContext = helper.clearPrivateUserAttributes_3.getApplicationContext();
                if (appContext.getApplicationContext() instanceof Application) {
                    ((Application) appContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(helper.restart);
                }
                helper.clearPrivateUserAttributes_3.removeLocationUpdates(helper.ABBI);
            }
        }
        this.locationEnabled = bool;
        // A negative interval keeps the earlier one.
        if (interval >= 0) {
            this.locationInterval = interval;
        }
    }

    private String requireSessionId() throws setShapedViewModel {
        // Null and empty both count as missing; the restart error kind marks this case.
        if ((this.sessionId == null) || (this.sessionId.isEmpty())) {
            throw new setShapedViewModel(setShapedViewModel.getApp.restart, null);
        }
        return this.sessionId;
    }

    /**
     * Maps platform feature names to short report codes; only features listed here are reported,
     * and others are dropped.
     */
    private static final Map<String, String> FEATURE_FLAGS =
            new HashMap<String, String>() {
                {
                    put("android.hardware.audio.low_latency", "mhla");
                    put("android.hardware.sensor.hifi_sensors", "mhhs");
                    put("android.hardware.bluetooth", "mhbt");
                    put("android.hardware.camera", "mhcr");
                    put("android.hardware.camera.front", "mhcf");
                    put("android.hardware.camera.flash", "mhcfl");
                    put("android.hardware.faketouch", "mhtse");
                    put("android.hardware.location.gps", "mhgps");
                    put("android.hardware.microphone", "mhar");
                    put("android.hardware.nfc", "mhnfc");
                    put("android.hardware.sensor.accelerometer", "mhac");
                    put("android.hardware.sensor.ambient_temperature", "mhtp");
                    put("android.hardware.sensor.barometer", "mhbp");
                    put("android.hardware.sensor.gyroscope", "mhgy");
                    put("android.hardware.sensor.light", "mhls");
                    put("android.hardware.telephony", "mhra");
                    put("android.hardware.sensor.compass", "mhmc");
                    put("android.hardware.telephony.cdma", "mhcdma");
                    put("android.hardware.telephony.gsm", "mhgsm");
                    put("android.hardware.wifi", "mhwi");
                }
            };

    /**
     * Gathers device facts into a map keyed by short codes. Values that need a live context
     * (features, battery, SIM, location and Firebase id) are added only while the context is
     * reachable; build, OS, memory and storage facts need only contextRef to be set. With
     * contextRef unset the map is empty.
     */
    private Map<String, Object> collectDeviceInfo(getBottomLeftCorner.dismissCampaign campaign) {
        Map<String, Object> deviceInfo = new HashMap<String, Object>();
        String manufacturer = null;
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                deviceInfo.put("mhs", installedFeatures(context));
                float batteryPct;
                if (context != null) {
                    // A null receiver reads the sticky battery broadcast without registering
                    // anything.
                    Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    if (intent != null) {
                        int level = intent.getIntExtra("level", -1);
                        int scale = intent.getIntExtra("scale", -1);
                        // A fraction rather than a percent: level 45 of scale 100 gives 0.45; -1
                        // marks a missing broadcast.
                        batteryPct = (float) level / scale;
                    } else {
                        batteryPct = -1.0F;
                    }
                } else {
                    batteryPct = -1.0F;
                }
                deviceInfo.put("mhbcs", Float.valueOf(batteryPct));

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    deviceInfo.put("mso", telephonyManager.getSimOperatorName());
                    deviceInfo.put("msc", telephonyManager.getSimCountryIso());
                }

                if (this.locationEnabled) {
                    setStroke helper = this.locationHelper;
                    if (helper != null) {
                        // Reads the helper's last stored location without waiting, unlike the init
                        // fetch.
                        Location loc = helper.getApp;
                        String str;
                        if ((loc != null) && (loc.getLongitude() != 0.0D) && (loc.getLatitude() != 0.0D) && (loc.hasAccuracy())) {
                            str = setStroke.getApp(helper.getApp);
                        } else {
                            str = helper.getApp();
                        }
                        deviceInfo.put("mloc", str);
                    }
                }

                // the Firebase id is only awaited off the main thread and while time is left
                if (Looper.myLooper() != Looper.getMainLooper() && (int) (campaign.restart + campaign.ABBI - System.currentTimeMillis()) > 0) {
                    try {
                        // Task listeners added this way run on the main thread, so blocking there
                        // would keep them from firing. The success and failure listeners both
                        // release the latch, so a failed lookup does not hold the caller until the
                        // deadline.
                        final CountDownLatch latch = new CountDownLatch(1);
                        final String[] fidResult = new String[1];
                        try {
                            FirebaseInstallations.getInstance().getId()
                                    .addOnSuccessListener(new OnSuccessListener<String>() {
                                        @Override
                                        public void onSuccess(String fid) {
                                            fidResult[0] = fid;
                                            latch.countDown();
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            latch.countDown();
                                        }
                                    });
                        } catch (NoClassDefFoundError error) {
                            // Rethrown after releasing the latch so the outer catch can try the
                            // older FirebaseInstanceId API; other failures just release the latch
                            // and skip the id.
                            latch.countDown();
                            throw error;
                        } catch (IllegalStateException ignored) {
                            latch.countDown();
                        } catch (IllegalArgumentException ignored) {
                            latch.countDown();
                        } catch (Exception ignored) {
                            latch.countDown();
                        }
                        try {
                            int waitMs = (int) (campaign.restart + campaign.ABBI - System.currentTimeMillis());
                            // A timeout or a null id leaves midfv out.
                            if (latch.await(waitMs, TimeUnit.MILLISECONDS) && fidResult[0] != null) {
                                deviceInfo.put("midfv", fidResult[0]);
                            }
                        } catch (InterruptedException ignored) {
                        }
                    } catch (NoClassDefFoundError e) {
                        // fall back to the older instance id API
                        try {
                            String iid = FirebaseInstanceId.getInstance().getId();
                            deviceInfo.put("midfv", iid);
                        } catch (NoClassDefFoundError ignored) {
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            deviceInfo.put("mbb", Build.BRAND);
            deviceInfo.put("mbmf", Build.MANUFACTURER);
            deviceInfo.put("mbm", Build.MODEL);
            deviceInfo.put("mbp", Build.PRODUCT);

            if (Build.VERSION.SDK_INT >= 26) {
                // Build.getSerial can throw SecurityException on API 26 and later; serialNumber
                // then returns null and mabs is omitted.
                manufacturer = serialNumber();
            } else {
                manufacturer = Build.SERIAL;
            }

            if (!TextUtils.isEmpty(manufacturer)) {
                deviceInfo.put("mabs", manufacturer);
            }
            deviceInfo.put("mabf", Build.FINGERPRINT);
            deviceInfo.put("mabsdk", Build.VERSION.SDK_INT);
            deviceInfo.put("mpi", "android");

            String release = Build.VERSION.RELEASE;
            if (release != null) {
                deviceInfo.put("mabv", release);
                // Example: "8.1.0" gives mpmv 8 and mpmiv 1, and "13" gives 13 and 0. A
                // non-numeric major part skips both keys; a non-numeric minor part keeps mpmv and
                // skips mpmiv.
                String[] segments = release.split("\\.");
                try {
                    deviceInfo.put("mpmv", Integer.valueOf(segments[0]));
                    int minor = 0;
                    if (segments.length > 1) {
                        minor = Integer.valueOf(segments[1]);
                    }
                    deviceInfo.put("mpmiv", minor);
                } catch (NumberFormatException ignored) {
                }
            }

            deviceInfo.put("mul", Locale.getDefault().getISO3Language());
            // Total memory in bytes, or null when /proc/meminfo cannot be read.
            Double memTotal = readMemTotal();
            if (memTotal != null) {
                deviceInfo.put("msm", memTotal);
            }

            double storageBytes = 0.0D;
            File dataDir = Environment.getDataDirectory();
            if (dataDir != null) {
                StatFs statFs = new StatFs(dataDir.getPath());
                if (Build.VERSION.SDK_INT >= 18) {
                    // Total size of the data partition in bytes (block size times block count),
                    // not the free space.
                    storageBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
                } else {
                    storageBytes = (statFs.getBlockSize() * statFs.getBlockCount());
                }
            }
            deviceInfo.put("mss", storageBytes);
        }

        return deviceInfo;
    }

    private static String serialNumber() {
        try {
            return Build.getSerial();
        } catch (SecurityException ignored) {
            return null;
        }
    }

    /**
     * Codes come in the order the package manager lists features; the list is empty for a null
     * context or manager.
     */
    private static List<String> installedFeatures(Context context) {
        List<String> features = new ArrayList<String>();
        if (context == null) {
            return features;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            for (FeatureInfo info : packageManager.getSystemAvailableFeatures()) {
                if (info.name != null && FEATURE_FLAGS.containsKey(info.name)) {
                    features.add(FEATURE_FLAGS.get(info.name));
                }
            }
        }
        return features;
    }

    /**
     * Reads the first line of /proc/meminfo, such as "MemTotal: 3924512 kB", keeps its last run of
     * digits and converts kilobytes to bytes: 3924512 * 1024 = 4018700288.0.
     */
    private static Double readMemTotal() {
        // use the RAM reported from /proc/meminfo
        RandomAccessFile ram = null;
        Double totalRAM = null;
        try {
            ram = new RandomAccessFile("/proc/meminfo", "r");
            String load = ram.readLine();
            // take the last number on the first line (kB)
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            totalRAM = (double) Double.parseDouble(value);
            totalRAM = totalRAM * 1024;
        } catch (IOException e) {

        } finally {
            try {
                if (ram != null) {
                    ram.close();
                }
            } catch (IOException e) {
            }
        }
        // Stays null after an I/O failure, so the caller omits msm.
        return totalRAM;
    }

    /**
     * Adds time zone, screen size, app version, a random value, the encoded event trail and root
     * status to the device info, wraps it with sid and wt, and encodes the JSON the same way as
     * the init request. Building ipr clears the queued events it consumed. Throws when the session
     * id is missing, and returns "{}" when contextRef is unset.
     */
    private String buildPayload(getBottomLeftCorner.dismissCampaign campaign) throws setShapedViewModel {
        Map payload = collectDeviceInfo(campaign);
        HashMap<String, Object> widgetPayload = new HashMap<String, Object>(payload);

        // offset from UTC in minutes, sign inverted, including daylight saving time
        Calendar calendar = Calendar.getInstance();
        // A zone one hour ahead of UTC in summer time gives (3600000 + 3600000) / 60000 = 120,
        // stored as -120.
        widgetPayload.put("didtz", -((calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000));

        final NuDetectSDK self = this;
        if (!this.screenRes.equals("")) {
            widgetPayload.put("sr", screenRes);
        }

        if (this.contextRef != null) {
            String ua = "";
            Context context = this.contextRef.get();
            if (context != null) {
                PackageManager manager = context.getPackageManager();
                try {
                    if (manager != null) {
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                        // ua carries the host app's versionName and stays empty when the package
                        // lookup fails.
                        ua = info.versionName;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            widgetPayload.put("ua", ua);

            // Same random range as the init request's r, 1000 to 1000999.
            widgetPayload.put("wkr", Double.valueOf(Math.floor(1000.0D + new Random().nextDouble() * 1000000.0D)).intValue());

            // flushes the collected events into the encoded "ipr" value
            widgetPayload.put("ipr", MaterialShapeDrawable$CompatibilityShadowMode.getApp(
                    new Callable<String>() {
                        @Override
                        public String call() {
                            // Each form state adds two arguments, the state and its getApp value,
                            // to one untimed st event queued before the snapshot is taken.
                            List eventList = new ArrayList();
                            for (RelativeCornerSize.restart state : RelativeCornerSize.getApp()) {
                                eventList.add(state);
                                eventList.add(state.getApp);
                            }
                            if (!eventList.isEmpty()) {
                                self.trackEvent(NuDetectSDK.eventCode(EventType.NDS_EVENT_FORM_STATES), eventList.toArray(), false);
                            }

                            List combinedEvents = new LinkedList(self.events);
                            // Sizes come from the snapshot so that only these entries are trimmed
                            // later.
                            int eventCount = combinedEvents.size();
                            List timedCopy = new ArrayList(self.timedEvents);
                            combinedEvents.addAll(timedCopy);
                            // The checksum covers untimed lines followed by timed ones, in that
                            // order. The tr line carries it in hex beside the gap since the last
                            // event, which is -1 (ffffffffffffffff) when none was recorded.
                            long checksum = getBottomEdge.ABBI(combinedEvents);
                            long now = self.clock.ABBI();
                            long delta = self.lastEventTime == null ? -1L : now - self.lastEventTime;
                            String eventSummaryLine = String.format("tr,%s,%s;", Long.toHexString(delta), Long.toHexString(checksum));

                            String ipr = self.edgeTreatment.ABBI(combinedEvents, eventSummaryLine, self.threshold);
                            // Clearing the last-event time means the next trackEvent starts a
                            // new session and emits "ncip" again. Only the copied entries are
                            // removed; events added meanwhile stay queued.
                            self.lastEventTime = null;
                            self.events.subList(0, eventCount).clear();
                            self.timedEvents.subList(0, timedCopy.size()).clear();
                            return ipr;
                        }
                    }));

            // Only the two definite answers set dit; any other status leaves the key out.
            MaterialShapeUtils.dismissCampaign rootStatus = MaterialShapeUtils.ABBI();
            switch (rootStatus) {
                case ROOTED:
                    widgetPayload.put("dit", Boolean.valueOf(true));
                    break;
                case NOT_ROOTED:
                    widgetPayload.put("dit", Boolean.valueOf(false));
                    break;
                default:
                    break;
            }

            // requireSessionId runs inside this initializer, so a missing id throws out of
            // buildPayload before anything is encoded.
            HashMap<String, Object> requestData = new HashMap<String, Object>() {
                {
                    put("widgetData", widgetPayload);
                    put("sid", requireSessionId());
                    put("wt", self.wt);
                }
            };

            JSONObject requestJson = new JSONObject(requestData);
            if (useNdx) {
                return getBottomEdge.ABBI(requestJson.toString());
            }
            return getBottomEdge.getApp(requestJson.toString());
        }
        // Without contextRef no device info or events are sent.
        return "{}";
    }

    public static enum EventType {
        NDS_EVENT_FORM_STATES,
        NDS_EVENT_FORM_FIELD_FOCUS,
        NDS_EVENT_FORM_FIELD_BLUR,
        NDS_EVENT_KEY_DOWN,
        NDS_EVENT_KEY_UP,
        NDS_EVENT_MOUSE_MOVE,
        NDS_EVENT_MOUSE_CLICK,
        NDS_EVENT_TOUCH_EVENT,
        NDS_EVENT_FORM_SUBMIT,
        NDS_EVENT_IGNORED,
        NDS_EVENT_DEVICE_MOTION,
        NDS_EVENT_DEVICE_MOTION_SAMPLE;

        private EventType() {
        }
    }

    /**
     * Codes are tied to declaration order through ordinal(), so inserting or reordering EventType
     * constants changes which code each gets; NDS_EVENT_KEY_DOWN has ordinal 3 and maps to kd.
     */
    public static String eventCode(EventType type) {
        switch (type.ordinal()) {
            case 0:
                return "st";
            case 1:
                return "ff";
            case 2:
                return "fb";
            case 3:
                return "kd";
            case 4:
                return "ku";
            case 5:
                return "mm";
            case 6:
                return "mc";
            case 7:
                return "te";
            case 8:
                return "fs";
            case 9:
                return "kk";
            case 10:
                return "dm";
            case 11:
                return "dms";
        }
        return "";
    }

    @Deprecated
    public final String createPayload() {
        return createPayload((NdsErrorCallback) null);
    }

    @Deprecated
    public final String createPayload(final NdsErrorCallback errorCallback) {
        final StringBuilder payloadBuilder = new StringBuilder();
        createPayload(new CompletionHandler<String>() {
            @Override
            public void onComplete(String payload) {
                if (payload != null) {
                    payloadBuilder.append(payload);
                }
            }

            @Override
            public void onError(Exception ex) {
                if (errorCallback != null) {
                    errorCallback.errorHandler(ex);
                }
            }
        });
        return payloadBuilder.toString();
    }

    /**
     * Delivers the encoded payload through handler before returning. It first moves any captcha
     * answer into captchaResponse, then adds sid, the encoded widget data as nds-pmd and, when
     * present, the captcha response. Either onError or onComplete is called, and onComplete only
     * after every step succeeded.
     */
    public final void createPayload(CompletionHandler<String> handler) {
        getBottomLeftCorner.dismissCampaign campaign = new getBottomLeftCorner.dismissCampaign(this.timeoutMs, TimeUnit.MILLISECONDS);
        campaign.restart = System.currentTimeMillis();
        Map<String, Object> responseMap = new HashMap<String, Object>();
        boolean isSuccess = false;
        if (this.mode == SdkMode.CAPTCHA_PLAYER && this.mobileNuCaptcha != null) {
            // An answer counts only with an index, a non-empty token and a type; the answer text
            // itself may be empty.
            boolean hasAnswer = (this.mobileNuCaptcha.getApp != null) &&
                    (this.mobileNuCaptcha.dismissCampaign_3 != null && !this.mobileNuCaptcha.dismissCampaign_3.isEmpty()) &&
                    (this.mobileNuCaptcha.clearPrivateUserAttributes != null);
            MobileNuCaptchaResponse response = null;
            if (hasAnswer) {
                response = new MobileNuCaptchaResponse();
                response.setAnswer(this.mobileNuCaptcha.restart_3);
                response.setIndex(this.mobileNuCaptcha.getApp.intValue());
                response.setToken(this.mobileNuCaptcha.dismissCampaign_3);
                response.setType(this.mobileNuCaptcha.clearPrivateUserAttributes);
            }
            // Replaces any response set through setCaptchaResponse, with null when the answer is
            // incomplete.
            this.captchaResponse = response;
            // Clearing the player's fields means each answer is sent once.
            this.mobileNuCaptcha.restart_3 = "";
            this.mobileNuCaptcha.getApp = null;
            this.mobileNuCaptcha.dismissCampaign_3 = null;
            this.mobileNuCaptcha.clearPrivateUserAttributes = null;
        }
        try {
            responseMap.put("sid", this.requireSessionId());
            String payload = this.buildPayload(campaign);
            responseMap.put("nds-pmd", payload);
            if (this.captchaResponse != null) {
                JSONObject captchaJson = new JSONObject();
                // Three fields of the response joined with "|"; the response is dropped after use
                // so it is not sent again.
                captchaJson.put("token", this.captchaResponse.clearPrivateUserAttributes + "|" + this.captchaResponse.ABBI.toString() + "|" + this.captchaResponse.getApp.toString());
                captchaJson.put("answer", this.captchaResponse.restart);
                responseMap.put("ndpd-captcha-response", captchaJson.toString());
                this.captchaResponse = null;
            }
            isSuccess = true;
        } catch (setShapedViewModel | JSONException e) {
            handler.onError(e);
        }
        if (isSuccess) {
            JSONObject obj = new JSONObject(responseMap);
            String jsonString = obj.toString();
            // The whole map is encoded again, on top of the already encoded nds-pmd value inside
            // it.
            String encoded = this.encoder.ABBI(jsonString, 2);
            handler.onComplete(encoded);
        }
    }

    @Deprecated
    public final void readPayload(String encodedPayload) {
        // Same as passing no callback.
        readPayload(encodedPayload, (NdsCompletionCallback) null);
    }

    @Deprecated
    public final void readPayload(String encodedPayload, final NdsCompletionCallback callback) {
        readPayload(encodedPayload, new CompletionHandler<Void>() {
            @Override
            public void onComplete(Void t) {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(Exception ex) {
                if (callback != null) {
                    callback.onError(ex);
                }
            }
        });
    }

    /**
     * Decodes a Base64 JSON payload and applies it in two stages: first website id, API URL,
     * interdiction type, 3DS flag and captcha request, then captcha page content. A parse error in
     * the first stage stops before the second; a null payload just completes.
     */
    public final void readPayload(String encodedPayload, CompletionHandler<Void> handler) {
        if (encodedPayload != null) {
            byte[] decodedBytes;
            try {
                // android.util.Base64 is reached by reflection with flag 0 (DEFAULT). Any failure
                // is rethrown unchecked, unwrapped to its cause when it has one, and never reaches
                // handler.
                Class<?> clazz = Class.forName("android.util.Base64");
                decodedBytes = (byte[]) clazz.getMethod("decode", String.class, Integer.TYPE).invoke(null, encodedPayload, Integer.valueOf(0));
        }
            catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }

            JSONObject json;
            try {
                String jsonText = new String(decodedBytes, getBottomEdge.getApp.getApp);
                json = new JSONObject(jsonText);
                if (json.has("website-id")) {
                    this.websiteId = json.getString("website-id");
                }
                if (json.has("api-url")) {
                    this.apiBaseUrl = json.getString("api-url");
                }
                if (json.has("interdiction-type")) {
                    this.interdictionType = json.getString("interdiction-type");
                }
                // A missing key resets this flag, while the other keys keep earlier values when
                // missing.
                if (json.has("3ds-enabled")) {
                    this.threeDsEnabled = json.getBoolean("3ds-enabled");
                } else {
                    this.threeDsEnabled = false;
                }

                if (json.has("ndpd-captcha-request")) {
                    String requestString = json.getString("ndpd-captcha-request");
                    if (requestString != null) {
                        JSONObject requestJson = new JSONObject(requestString);
                        String token = requestJson.getString("token");
                        String language = requestJson.getString("language");
                        String requestId = requestJson.getString("requestId");
                        String baseUrl = requestJson.getString("challengeBaseUrl");
                        String type = requestJson.getString("playerMode");

                        // Any playerMode other than VIDEO selects audio; a missing field throws
                        // and is reported through handler.
                        this.captchaRequest = MobileNuCaptchaRequest.restart(token, language, requestId, baseUrl, type.equals("VIDEO") ? MobileNuCaptchaType.CaptchaTypeVideo : MobileNuCaptchaType.CaptchaTypeAudio, requestJson.getInt("videoWidth"), requestJson.getInt("videoHeight"));
                    } else {
                        this.captchaRequest = null;
                    }
                }
            } catch (JSONException ex) {
                if (handler != null) {
                    handler.onError(new setUseTintColorForShadow(ex));
                }
                return;
            }

            String html = null;
            String css = null;
            String assetsConfig = null;

            try {
                if (json.has("ndpd-captcha-html")) {
                    String htmlBundle = json.getString("ndpd-captcha-html");
                    JSONObject htmlJson = new JSONObject(htmlBundle);
                    html = htmlJson.has("html") ? htmlJson.getString("html") : null;
                    assetsConfig = htmlJson.has("template") ? htmlJson.getString("template") : null;
                }

                if (json.has("ndpd-captcha-messaging")) {
                    String configText = json.getString("ndpd-captcha-messaging");
                    JSONObject configJson = new JSONObject(configText);
                    String base = configJson.has("base") ? configJson.getString("base") : null;
                    String platform = configJson.has("android") ? configJson.getString("android") : null;
                    // Shared styles come first, then the Android part; a missing half counts as
                    // empty.
                    css = (base != null ? base : "") + (platform != null ? platform : "");
                }

                // An existing player is reloaded even with null pieces. A new one is created only
                // when html, template and styles were all found and contextRef is set; otherwise
                // the call simply completes.
                if (this.mobileNuCaptcha != null) {
                    this.mobileNuCaptcha.dismissCampaign(html, assetsConfig, css, handler);
                } else if (html != null && assetsConfig != null && css != null && this.contextRef != null) {
                    Context context = this.contextRef.get();
                    this.mobileNuCaptcha = new MobileNuCaptcha(context, html, assetsConfig, css, handler);
                } else if (handler != null) {
                    handler.onComplete(null);
                }
            } catch (JSONException ex) {
                // a failure while resetting the captcha replaces the original error
                JSONException error;
                try {
                    if (html != null && this.mobileNuCaptcha != null) {
                        this.mobileNuCaptcha.dismissCampaign(null, null, null, handler);
                    }
                    // Rethrowing sends the original error into the catch below when the reset
                    // succeeded.
                    throw ex;
                } catch (JSONException cleanupError) {
                    error = cleanupError;
                }
                if (handler != null) {
                    handler.onError(new setUseTintColorForShadow(error));
                }
            }
        } else if (handler != null) {
            handler.onComplete(null);
        }
    }

    public final MobileNuCaptcha getMobileNuCaptcha() {
        // Getting the player switches mode to CAPTCHA_PLAYER, which createPayload needs in order
        // to collect its answer.
        this.mode = SdkMode.CAPTCHA_PLAYER;
        return this.mobileNuCaptcha;
    }

    public final void setPlacementString(String placementString) {
        this.placementString = placementString;
    }

    public final void setPlacementPage(int placementPage) {
        this.placementPage = placementPage;
    }

    public static String userAgent() {
        // On Android 13 with a US English locale this gives NuDetectSDK/2.3.0 (Android; Android
        // 13; en_US).
        return String.format("NuDetectSDK/%1$s (Android; Android %2$s; %3$s)", "2.3.0", Build.VERSION.RELEASE, Locale.getDefault().toString());
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and erased at run time, so the cast
        // never fails and checked throwables pass through unchanged; the return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
