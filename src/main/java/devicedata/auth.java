/*
 * Collects device traits and a compact log of user-interaction events, and packages both, encoded,
 * for a remote widget service. A process-wide singleton is first given a context through init.
 * init fetches configuration on a background AsyncTask, and handleInitResult then applies the
 * widget token, payload limit, encoding choice and reducer settings from the response. Callers
 * feed interactions through recordEvent, which appends comma-separated, semicolon-terminated
 * entries to two shared lists. getWidgetData merges device info with those entries, drains what it
 * copied and resets the batch clock. sessionId must be non-empty before init's request or
 * getWidgetData, or both fail.
 */
package devicedata;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class auth {
    private static final auth instance = new auth();
    /**
     * Maps system feature names to short codes; getFeatureCodes reports only features listed here
     * and ignores all others.
     */
    private static final Map<String, String> featureCodes = new HashMap<String, String>() {{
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
    }};
    public Encoders.NumberEncoder encoder;
    public String webPage;
    /**
     * -1 means unset; fetchInit sends wp and wpp only when this is not -1 and webPage is
     * non-empty.
     */
    public int webPagePosition;
    public String baseUrl;
    public String screenResolution;
    private String forceIp;
    private int timeoutMs;
    private WeakReference<Context> contextRef;
    /**
     * Chosen by the init response (co.useNdx) and read by encode to pick between the two
     * PayloadEncoder variants.
     */
    private boolean useNdx;
    public String sessionId;
    /**
     * Filled from fd.wt of the init response and sent back as wt by getWidgetData; stays empty if
     * the response has no token.
     */
    private String widgetToken;
    private final PayloadReducer payloadReducer;
    Clocks.Clock clock;
    public WidgetSettings settings;
    private Long lastTimestampTime;
    private Long firstEventTime;
    public String websiteId;
    public WidgetEvents.Listener widgetListener;
    public CaptchaMode captchaMode;
    private CookieManager cookieManager;
    /**
     * Integer.MAX_VALUE means the server gave no tl limit, and getWidgetData then never takes the
     * reducer branch.
     */
    private int payloadLimit;
    /**
     * Start of the current batch: null means the next recordEvent opens a new batch. getWidgetData
     * resets it to null after draining.
     */
    Long lastEventTime;
    /**
     * Untimed entries; getWidgetData places them before the timed ones. Both lists are
     * copy-on-write, so snapshots taken while events arrive stay consistent.
     */
    final List<String> pendingEvents;
    final List<String> timedEvents;

    /**
     * Serializes the map to JSON text and encodes it, so the same scheme is used for the init
     * query and the widget payload.
     */
    private String encode(Map<String, Object> data) {
        JSONObject json = new JSONObject(data);
        return this.useNdx ? PayloadEncoder.encodeNdx(json.toString()) : PayloadEncoder.encode(json.toString());
    }

    private auth() {
        this(new Clocks.WallClock(), new Encoders.DefaultNumberEncoder());
    }

    /**
     * Starts with empty identifiers and a 5000 ms request timeout. The clock and number encoder
     * are injectable; the private no-arg constructor uses wall time and the default encoder.
     */
    private auth(Clocks.Clock clock, Encoders.NumberEncoder encoder) {
        this.captchaMode = CaptchaMode.MOBILE_NU_CAPTCHA;
        this.widgetToken = "";
        this.sessionId = "";
        this.websiteId = "";
        this.baseUrl = "";
        this.forceIp = "";
        this.timeoutMs = 5000;
        this.payloadLimit = Integer.MAX_VALUE;
        this.payloadReducer = new PayloadReducer();
        this.webPage = "";
        this.webPagePosition = -1;
        this.pendingEvents = new CopyOnWriteArrayList();
        this.timedEvents = new CopyOnWriteArrayList();
        this.screenResolution = "";
        this.clock = clock;
        this.encoder = encoder;
    }

    public static auth getInstance() {
        return instance;
    }

    /**
     * A null context does nothing, and the callback is then never called. The application context
     * is kept, weakly, so no Activity is held. Each call replaces the reference and cookie store
     * and starts a new init request.
     */
    public final void init(Context context, ResultCallback<Void> callback) {
        if (context != null) {
            Context appContext = context instanceof Application ? context : context.getApplicationContext();
            if (appContext != null) {
                context = appContext;
            }

            if (this.contextRef != null) {
                this.contextRef.clear();
            }

            this.contextRef = new WeakReference(context);
            this.cookieManager = new CookieManager(new CookieStores.AppCookieStore(context), CookiePolicy.ACCEPT_ALL);
            (new auth.InitTask(callback)).execute(new Void[0]);
        }

    }

    /**
     * Builds "name,elapsed,values...;" and appends it to one of the two lists. For timed entries
     * elapsed is the hex milliseconds since the previous entry, e.g. 250 ms gives "fa"; untimed
     * entries always carry "0". Numbers go through the encoder, other values through toString.
     * Null values are dropped outright, so later values shift left.
     */
    private void addEvent(String name, Object[] values, boolean timed) {
        long now = this.clock.now();
        long elapsed = this.lastEventTime == null ? -1L : now - this.lastEventTime;
        this.lastEventTime = now;
        List parts = new ArrayList();
        parts.add(name);
        parts.add(timed ? Long.toHexString(elapsed) : "0");
        Object[] items = values;
        int count = values.length;

        for(int i = 0; i < count; ++i) {
            Object value = items[i];
            String text;
            if (value instanceof Number) {
                Number number = (Number)value;
                text = this.encoder.encode(number.longValue());
            } else if (value == null) {
                continue;
            } else {
                text = value.toString();
            }

            parts.add(text);
        }

        String entry = SdkUtils.join(",", parts);
        entry = entry + ";";
        if (timed) {
            this.timedEvents.add(entry);
        } else {
            this.pendingEvents.add(entry);
        }

    }

    /**
     * Returns the extracted payload string, or null when no ndwti(...) wrapper is found, or the
     * caught Exception. handleInitResult separates these cases by type.
     */
    private Object fetchInit() {
        Map params = new HashMap();
        // Random cache-buster in the range 1000 to 1000999, since nextDouble is below 1.
        params.put("r", (int)Math.floor((new Random()).nextDouble() * 1000000.0D) + 1000);
        if (!TextUtils.isEmpty(this.forceIp)) {
            params.put("forceIP", this.forceIp);
        }

        params.put("jsv", "2.1.0");
        params.put("ls", new HashMap());
        if (this.webPagePosition != -1 && !this.webPage.isEmpty()) {
            params.put("wp", this.webPage);
            params.put("wpp", this.webPagePosition);
        }

        String url = this.baseUrl + "/2.2/w/" + this.websiteId + "/init/js/";
        String payload = null;

        try {
            // getSessionId throws when the id is empty; the catch below turns that into a returned
            // exception, so a missing id surfaces as a failed init.
            params.put("sid", this.getSessionId());
            String query = this.encode(params);
            if (query != null) {
                // The URL becomes baseUrl/2.2/w/<websiteId>/init/js/?q=<encoded params>, with the
                // encoded text URI-escaped.
                url = url + "?q=" + Uri.encode(query);
            }

            URL requestUrl = new URL(url);
            String body = SdkUtils.httpGet(this.cookieManager, requestUrl, this.timeoutMs);
            // The response wraps its JSON payload in ndwti(...)
            Matcher matcher = Pattern.compile("ndwti\\((.*?)\\)").matcher(body);
            if (matcher.find()) {
                payload = matcher.group(1);
            }

            return payload;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Reads the kernel's memory summary and returns bytes, or null on an IOException. For
     * "MemTotal: 3875532 kB" the last digit run, 3875532, times 1024 gives 3968544768.
     */
    private static Double readTotalMemory() {
        RandomAccessFile file = null;
        Double totalBytes = null;

        String line;
        try {
            file = new RandomAccessFile("/proc/meminfo", "r");
            // The first line holds the total memory in kB
            line = file.readLine();
            Matcher matcher = Pattern.compile("(\\d+)").matcher(line);

            String number;
            // Keeps the last digit group on the line, overwriting earlier matches.
            for(line = ""; matcher.find(); line = number) {
                number = matcher.group(1);
            }

            totalBytes = Double.parseDouble(line) * 1024.0D;
        } catch (IOException e) {
            ;
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {
                ;
            }

        }

        return totalBytes;
    }

    /**
     * Walks the system feature list and keeps only codes present in featureCodes, in the order the
     * system reports them. A null context or PackageManager gives an empty list.
     */
    private static List<String> getFeatureCodes(Context context) {
        ArrayList codes = new ArrayList();
        if (context == null) {
            return codes;
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
                FeatureInfo[] featureArray = features;
                int count = features.length;

                for(int i = 0; i < count; ++i) {
                    FeatureInfo feature = featureArray[i];
                    String featureName = feature.name;
                    if (featureName != null && featureCodes.containsKey(featureName)) {
                        codes.add(featureCodes.get(featureName));
                    }
                }
            }

            return codes;
        }
    }

    /**
     * Returns an empty map when init has not run. When the context has been collected, the
     * context-based keys are skipped but the build, locale, memory and storage keys are still
     * filled.
     */
    private Map<String, Object> collectDeviceInfo() {
        HashMap info = new HashMap();
        if (this.contextRef != null) {
            Context context = (Context)this.contextRef.get();
            if (context != null) {
                info.put("mhs", getFeatureCodes(context));
                float battery = -1.0F;
                if (context != null) {
                    // Registering a null receiver just returns the last sticky battery broadcast.
                    // Level 57 with scale 100 gives 0.57; with no broadcast the value stays -1.
                    Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    if (batteryIntent != null) {
                        int level = batteryIntent.getIntExtra("level", -1);
                        int scale = batteryIntent.getIntExtra("scale", -1);
                        battery = (float)level / (float)scale;
                    }
                }

                info.put("mhbcs", battery);
                TelephonyManager telephony = (TelephonyManager)context.getSystemService("phone");
                if (telephony != null) {
                    info.put("mso", telephony.getSimOperatorName());
                    info.put("msc", telephony.getSimCountryIso());
                }

                // The instance id is fetched only off the main thread. A missing Firebase library
                // (NoClassDefFoundError) or an uninitialised one (IllegalStateException) just
                // leaves midfv out.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    try {
                        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
                        if (instanceId != null) {
                            info.put("midfv", instanceId.getId());
                        }
                    } catch (NoClassDefFoundError | IllegalStateException e) {
                        ;
                    }
                }
            }

            info.put("mbb", Build.BRAND);
            info.put("mbmf", Build.MANUFACTURER);
            info.put("mbm", Build.MODEL);
            info.put("mbp", Build.PRODUCT);
            // From API 26 the serial comes from Build.getSerial, which returns null here when
            // permission is denied. An empty or null serial leaves mabs out.
            String value = Build.VERSION.SDK_INT >= 26 ? getSerial() : Build.SERIAL;
            if (!TextUtils.isEmpty(value)) {
                info.put("mabs", value);
            }

            info.put("mabf", Build.FINGERPRINT);
            info.put("mabsdk", Build.VERSION.SDK_INT);
            info.put("mpi", "android");
            value = Build.VERSION.RELEASE;
            if (value != null) {
                info.put("mabv", value);
                // "8.1.0" gives mpmv 8 and mpmiv 1, and "11" gives 11 and 0. If the minor part
                // does not parse, mpmv is already stored and mpmiv is left out.
                String[] versionParts = value.split("\\.");

                try {
                    info.put("mpmv", Integer.valueOf(versionParts[0]));
                    info.put("mpmiv", versionParts.length > 1 ? Integer.valueOf(versionParts[1]) : 0);
                } catch (NumberFormatException e) {
                    ;
                }
            }

            value = Locale.getDefault().getISO3Language();
            info.put("mul", value);
            Double totalMemory = readTotalMemory();
            if (totalMemory != null) {
                info.put("msm", totalMemory);
            }

            double storageSize = 0.0D;
            File dataDirectory = Environment.getDataDirectory();
            if (dataDirectory != null) {
                StatFs stats = new StatFs(dataDirectory.getPath());
                if (Build.VERSION.SDK_INT >= 18) {
                    // Total data-partition size in bytes is block size times block count. The long
                    // getters exist only from API 18, so older versions widen the int results
                    // before multiplying.
                    storageSize = (double)(stats.getBlockSizeLong() * stats.getBlockCountLong());
                } else {
                    storageSize = (double)((long)stats.getBlockSize() * (long)stats.getBlockCount());
                }
            }

            info.put("mss", storageSize);
        }

        return info;
    }

    /**
     * Builds and encodes the full payload: device info, timezone, resolution, app version, drained
     * events and the inspector result, wrapped with sid and the widget token. It returns "{}" when
     * init never ran, and throws when sessionId is empty.
     */
    public final String getWidgetData() throws SdkException {
        Map deviceInfo = this.collectDeviceInfo();
        HashMap widgetData = new HashMap(deviceInfo);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET in milliseconds. Their sum in
        // minutes is negated, so UTC+2 gives -120.
        widgetData.put("didtz", -((calendar.get(15) + calendar.get(16)) / 60000));
        String resolution = this.screenResolution;
        String empty = "";
        if (!resolution.equals(empty)) {
            widgetData.put("sr", this.screenResolution);
        }

        String versionName = empty;
        if (this.contextRef != null) {
            Context context = (Context)this.contextRef.get();
            if (context != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        versionName = packageInfo.versionName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    ;
                }
            }

            // ua carries the app's own versionName, empty if the package lookup fails.
            widgetData.put("ua", versionName);
            widgetData.put("wkr", (int)Math.floor((new Random()).nextDouble() * 1000000.0D) + 1000);
            widgetData.put("ipr", (String) TaskRunner.run(new Callable<String>() {
                // Serializes the recorded events, trimmed to the payload limit
                @Override
                public final String call() {
                    // Each registered form is followed by its state. The pair list is recorded as
                    // an untimed form-states event before the snapshot, so it is part of this
                    // payload.
                    List formStates = new ArrayList();
                    for (FormRegistry.Form form : FormRegistry.getForms()) {
                        formStates.add(form);
                        formStates.add(Integer.valueOf(form.state));
                    }
                    if (!formStates.isEmpty()) {
                        auth.this.recordEvent(eventCode(EventType.NDS_EVENT_FORM_STATES), formStates.toArray(), false);
                    }

                    // The snapshot sizes are kept so that, after joining, exactly that many head
                    // entries are removed from each list.
                    List events = new LinkedList(auth.this.pendingEvents);
                    int pendingCount = events.size();
                    List timedCopy = new ArrayList(auth.this.timedEvents);
                    int timedCount = timedCopy.size();
                    events.addAll(timedCopy);
                    long totalLength = SdkUtils.totalLength(events);
                    long now = auth.this.clock.now();
                    long elapsed = auth.this.lastEventTime == null ? -1L : now - auth.this.lastEventTime;
                    // The trailer holds hex milliseconds since the last event and the hex total
                    // character length of all copied entries; -1 prints as ffffffffffffffff.
                    String trailer = String.format("tr,%s,%s;", new Object[]{Long.toHexString(elapsed), Long.toHexString(totalLength)});
                    PayloadReducer reducer = getPayloadReducer(auth.this);
                    int limit = getPayloadLimit(auth.this);
                    int length = SdkUtils.totalLength(events);
                    int currentLength = SdkUtils.totalLength(events);
                    // The reducer runs only with a server-set limit, a positive mn, a non-empty
                    // list and a current length below the limit. Otherwise the trailer is appended
                    // within the limit.
                    if (!events.isEmpty() && currentLength < limit && limit != Integer.MAX_VALUE && reducer.mn > 0) {
                        int size = events.size();
                        double overflow = reducer.overflow(length);
                        if (overflow > 0.0) {
                            double averageLength = PayloadReducer.averageLength(events);
                            // The overflow divided by the average entry length gives roughly how
                            // many entries to drop; it is passed to reduce together with the
                            // derived spacing.
                            double ratio = overflow / averageLength;
                            events = reducer.reduce(events, limit, (int) ratio, (int) averageLength, (int) (size / ratio) + 1);
                        }
                    } else {
                        events = PayloadReducer.appendTrailer(events, trailer, limit);
                    }
                    String result = SdkUtils.join("", events);
                    // Clearing the batch start makes the next recordEvent emit a fresh ncip entry.
                    auth.this.lastEventTime = null;
                    // Only the copied entries are removed; events added meanwhile stay queued.
                    for (int i = 0; i < pendingCount; i++) {
                        auth.this.pendingEvents.remove(0);
                    }
                    for (int i = 0; i < timedCount; i++) {
                        auth.this.timedEvents.remove(0);
                    }
                    return result;
                }
            }));
            widgetData.put("dit", (new DeviceInspector()).inspect());
            return this.encode(new HashMap<String, Object>() {
                {
                    this.put("widgetData", widgetData);
                    this.put("sid", auth.this.getSessionId());
                    this.put("wt", auth.this.widgetToken);
                }
            });
        } else {
            return "{}";
        }
    }

    /**
     * Every entry passes through here so that batch bookkeeping happens first. The first event
     * after a drain also records an ncip entry carrying the current time in seconds and the
     * numbers 3 and 1.
     */
    final void recordEvent(String name, Object[] values, boolean timed) {
        long now = this.clock.now();
        // The first event of a batch also records the start marker
        if (this.lastEventTime == null) {
            long nowSeconds = now / 1000L;
            this.lastEventTime = now;
            this.lastTimestampTime = now;
            this.firstEventTime = now;
            this.addEvent("ncip", new Object[]{nowSeconds, 3, 1}, false);
        }

        this.addEvent(name, values, timed);
        // A timestamp event is added at most every 15 seconds
        if (now - this.lastTimestampTime >= 15000L) {
            // The value is milliseconds since the batch's first event, and it is stored as a timed
            // entry.
            this.addEvent("ts", new Object[]{now - this.firstEventTime}, true);
            this.lastTimestampTime = now;
        }

    }

    /**
     * Callers must set sessionId first. Both the init request and getWidgetData rely on this
     * throwing rather than sending an empty id.
     */
    public final String getSessionId() throws SdkException {
        String id = this.sessionId;
        if (id != null && !id.isEmpty()) {
            return this.sessionId;
        } else {
            throw new SdkException(SdkException.Reason.SESSION_ID_MISSING, null);
        }
    }

    private static String getSerial() {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Accessor used by the anonymous Callable in getWidgetData to read the private limit.
     */
    static int getPayloadLimit(auth target) {
        return target.payloadLimit;
    }

    static PayloadReducer getPayloadReducer(auth target) {
        return target.payloadReducer;
    }

    /**
     * Builds "SDK/2.1.0 (Android; Android <release>; <default locale>)", e.g. with release 13 and
     * locale en_US.
     */
    public static String getUserAgent() {
        return String.format("NuDetectSDK/%1$s (Android; Android %2$s; %3$s)", new Object[]{"2.1.0", Build.VERSION.RELEASE, Locale.getDefault().toString()});
    }

    /**
     * Switches on ordinal, so the codes depend on EventType's declaration order: case 0 is
     * NDS_EVENT_FORM_STATES, giving "st". Reordering or inserting constants changes every later
     * code, and constants past the twelfth map to "".
     */
    static String eventCode(EventType type) {
        String code;
        switch(type.ordinal()) {
            case 0:
                code = "st";
                break;
            case 1:
                code = "ff";
                break;
            case 2:
                code = "fb";
                break;
            case 3:
                code = "kd";
                break;
            case 4:
                code = "ku";
                break;
            case 5:
                code = "mm";
                break;
            case 6:
                code = "mc";
                break;
            case 7:
                code = "te";
                break;
            case 8:
                code = "fs";
                break;
            case 9:
                code = "kk";
                break;
            case 10:
                code = "dm";
                break;
            case 11:
                code = "dms";
                break;
            default:
                code = "";
        }

        return code;
    }

    /**
     * Runs on the main thread after InitTask. Each optional field is applied only when its full
     * path exists. A JSON error midway reports REQUEST_FAILED, but fields applied before it stay
     * set. A null result, when no payload was matched, goes to the else branch and is reported as
     * REQUEST_FAILED with a null cause.
     */
    static void handleInitResult(auth target, Object result, ResultCallback callback) {
        if (result instanceof String) {
            try {
                boolean present;
                String json = (String)result;
                JSONObject response = new JSONObject(json);
                // Each labeled block sets present to true by breaking out early and to false by
                // falling through, so present always reflects the one path just checked.
                checkPayload: {
                    checkToken: {
                        if (response.has("fd")) {
                            JSONObject fd = response.getJSONObject("fd");
                            if (fd.has("wt")) {
                                present = true;
                                break checkToken;
                            }
                        }

                        present = false;
                    }

                    if (present) {
                        target.widgetToken = response.getJSONObject("fd").getString("wt");
                    }

                    checkLimit: {
                        if (response.has("wmd")) {
                            JSONObject wmd = response.getJSONObject("wmd");
                            if (wmd.has("ipr")) {
                                JSONObject ipr = response.getJSONObject("wmd").getJSONObject("ipr");
                                if (ipr.has("tl")) {
                                    present = true;
                                    break checkLimit;
                                }
                            }
                        }

                        present = false;
                    }

                    if (present) {
                        target.payloadLimit = response.getJSONObject("wmd").getJSONObject("ipr").getInt("tl");
                    }

                    checkNdx: {
                        if (response.has("co")) {
                            JSONObject co = response.getJSONObject("co");
                            if (co.has("useNdx")) {
                                present = true;
                                break checkNdx;
                            }
                        }

                        present = false;
                    }

                    if (present) {
                        target.useNdx = response.getJSONObject("co").getBoolean("useNdx");
                    }

                    if (response.has("wmd")) {
                        JSONObject wmd = response.getJSONObject("wmd");
                        if (wmd.has("ipr")) {
                            JSONObject ipr = response.getJSONObject("wmd").getJSONObject("ipr");
                            if (ipr.has("pd")) {
                                present = true;
                                break checkPayload;
                            }
                        }
                    }

                    present = false;
                }

                if (present) {
                    PayloadReducer reducer = target.payloadReducer;
                    JSONObject payloadData = response.getJSONObject("wmd").getJSONObject("ipr").getJSONObject("pd");
                    // A missing mn or iq becomes 0, and mn 0 keeps the reducer branch in
                    // getWidgetData switched off.
                    int mn = payloadData.optInt("mn", 0);
                    int iq = payloadData.optInt("iq", 0);
                    reducer.mn = mn;
                    reducer.iq = iq;
                }

                if (callback != null) {
                    callback.onSuccess(null);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure(new SdkException(SdkException.Reason.REQUEST_FAILED, e));
                }
            }
        } else {
            Exception error = (Exception)result;
            // A timeout is reported separately so callers can tell it apart from other request
            // errors.
            if (error instanceof SocketTimeoutException) {
                if (callback != null) {
                    callback.onFailure(new SdkException(SdkException.Reason.TIMEOUT, error));
                }
            } else if (callback != null) {
                callback.onFailure(new SdkException(SdkException.Reason.REQUEST_FAILED, error));
            }
        }

    }

    /**
     * Runs fetchInit on a background thread and hands the result to handleInitResult on the main
     * thread. Both steps use the singleton rather than a captured instance.
     */
    static final class InitTask extends AsyncTask<Void, Void, Object> {
        private final ResultCallback<Void> callback;

        @Override
        protected final Object doInBackground(Void... params) {
            return auth.getInstance().fetchInit();
        }

        InitTask(ResultCallback<Void> callback) {
            this.callback = callback;
        }

        @Override
        protected final void onPostExecute(Object result) {
            auth.handleInitResult(auth.getInstance(), result, this.callback);
        }
    }

    /**
     * Declaration order is significant: eventCode maps these constants by ordinal.
     */
    enum EventType {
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
    }

    /**
     * Defaults to MOBILE_NU_CAPTCHA in the constructor; nothing in this class reads it.
     */
    public enum CaptchaMode {
        MOBILE_NU_CAPTCHA,
        CAPTCHA_PLAYER;
    }
}
