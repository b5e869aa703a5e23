/*
 * Holds small Runnable, resolver and helper classes. Most Runnables store a CameraController, and
 * sometimes an executor, listener, completer or request list, in fields; run() then pushes those
 * values into the controller's state. That state covers session callbacks, the listener registry,
 * capture-control flags and start, and capture request submission. AePrecaptureResolver links a
 * FutureAdapter completer to an AE precapture trigger by posting TriggerAePrecaptureRunnable on
 * the controller's executor. CloseCameraRunnable detaches use cases from a CameraImpl and, once
 * none stay attached, closes the camera according to its state. The static helpers cover
 * ApiException mapping, Parcel deserialization, elevation animators, view-to-ancestor rect
 * mapping, argument checks and a reflective text printer for protobuf-lite messages.
 */
package o;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.camera.core.CameraControl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;

/**
 * Adds the controller's current listener to its session setup callbacks when run.
 */
public final class CameraRunnables implements Runnable {
    public CameraController controller;

    public CameraRunnables(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;
        // The listener is read from listenerHolder when run() executes, not when the task is
        // built, so a listener set in between is the one added.
        CameraController.Listener listener = controller.listenerHolder.listener;
        controller.sessionSetup.callbacks.add(listener);
    }

    /**
     * Leaves controller null; it must be assigned before run(), which dereferences it.
     */
    public CameraRunnables() {
    }

    /**
     * A status that carries a resolution becomes a ResolvableApiException, a subclass of
     * ApiException, so callers catching ApiException still get it. Any other status becomes a
     * plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }

    /**
     * Registers a capture-result listener, paired with the executor it was given, in the
     * controller's listener registry.
     */
    public static final class RegisterListenerRunnable implements Runnable {
        public CameraController controller;
        public Executor executor;
        public CaptureResultListener listener;

        public RegisterListenerRunnable(CameraController controller,
                Executor executor,
                CaptureResultListener listener) {
            this.controller = controller;
            this.executor = executor;
            this.listener = listener;
        }

        @Override
        public final void run() {
            CameraController controller = this.controller;
            Executor executor = this.executor;
            CaptureResultListener listener = this.listener;
            CameraController.ListenerRegistry registry = controller.listenerRegistry;
            // The registry is updated in two places: the listener is added to listeners and also
            // becomes a key in executors mapped to this executor. Both steps are needed to keep
            // the pair recorded together.
            registry.listeners.add(listener);
            registry.executors.put(listener, executor);
        }

        public RegisterListenerRunnable() {
        }

        /**
         * Rebuilds a parcelable from raw bytes. A null creator fails at once with
         * NullPointerException("null reference"); a null byte array fails at bytes.length.
         */
        public static <T extends SafeParcel> T deserializeFromBytes(byte[] bytes, Parcelable.Creator<T> creator) {
            Objects.requireNonNull(creator, "null reference");
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the data position at the end of the copied bytes, so it is rewound
            // to 0. Without this, createFromParcel would read from the end.
            parcel.setDataPosition(0);
            T result = creator.createFromParcel(parcel);
            // The Parcel came from the shared pool via obtain(), so it is handed back once the
            // object has been built.
            parcel.recycle();
            return result;
        }
    }

    /**
     * Forwards two flags to the controller's capture control. It also holds static constants for
     * an Api named "Common.API".
     */
    public static final class SetFlagsRunnable implements Runnable {
        public static final Api.ClientKey<CommonClient> CLIENT_KEY = new Api.ClientKey<>();
        /**
         * The Api is built by CommonClientBuilder and is keyed by CLIENT_KEY, so clients of this
         * Api are looked up under that key.
         */
        public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Common.API", new CommonClientBuilder(), CLIENT_KEY);
        public static final CommonApiImpl COMMON_API_IMPL = new CommonApiImpl();
        public CameraController controller;
        public boolean primaryFlag;
        public boolean secondaryFlag;

        public SetFlagsRunnable(CameraController controller, boolean primaryFlag, boolean secondaryFlag) {
            this.controller = controller;
            this.primaryFlag = primaryFlag;
            this.secondaryFlag = secondaryFlag;
        }

        @Override
        public final void run() {
            CameraController controller = this.controller;
            boolean primaryFlag = this.primaryFlag;
            boolean secondaryFlag = this.secondaryFlag;
            // Passes the flags in constructor order: primaryFlag first, secondaryFlag second.
            controller.captureControl.setFlags(primaryFlag, secondaryFlag);
        }

        public SetFlagsRunnable() {
        }
    }

    /**
     * Starts capture control with a completer when run. It also holds static helpers that install
     * elevation state list animators on views.
     */
    public static final class ElevationRunnable implements Runnable {
        /**
         * This has one entry, so index 0 in the TypedArray obtained from it refers to the
         * stateListAnimator attribute.
         */
        private static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};
        public CameraController controller;
        public FutureAdapter.Completer completer;

        public ElevationRunnable(CameraController controller, FutureAdapter.Completer completer) {
            this.controller = controller;
            this.completer = completer;
        }

        @Override
        public final void run() {
            this.controller.captureControl.start(this.completer);
        }

        ElevationRunnable() {
        }

        /**
         * Builds an animator with three states. A StateListAnimator uses the first state that
         * matches the view, so order matters. Enabled, liftable and not lifted (the minus sign
         * requires state_lifted to be absent) animates elevation to 0. Any other enabled view
         * animates to the given elevation. The empty state set matches everything left, such as a
         * disabled view, and jumps to 0 with duration 0. For example, an enabled, liftable, lifted
         * view fails the first state and reaches elevation. If the plain enabled state came first,
         * it would catch the liftable case as well.
         */
        public static void setStateListAnimatorFromElevation(View view, float elevation) {
            int duration = view.getResources()
                    .getInteger(com.google.android.material.R.integer.app_bar_elevation_anim_duration);
            StateListAnimator animator = new StateListAnimator();
            int[] liftableState = {android.R.attr.enabled, com.google.android.material.R.attr.state_liftable,
                    -com.google.android.material.R.attr.state_lifted};
            ObjectAnimator liftableAnimator = ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F});
            long durationMillis = duration;
            animator.addState(liftableState, liftableAnimator.setDuration(durationMillis));
            animator.addState(new int[]{android.R.attr.enabled},
                    ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(durationMillis));
            animator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F}).setDuration(0L));
            view.setStateListAnimator(animator);
        }

        /**
         * Runs both ThemeChecks calls on the same attrs and styles before reading, then applies
         * the stateListAnimator attribute only if it is set. A view without the attribute keeps
         * its current animator.
         */
        public static void setStateListAnimatorFromAttrs(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            Context context = view.getContext();
            int[] attrsToRead = STATE_LIST_ANIMATOR_ATTRS;
            int[] textAppearanceAttrs = new int[0];
            ThemeChecks.checkCompatibleTheme(context, attrs, defStyleAttr, defStyleRes);
            ThemeChecks.checkTextAppearance(context, attrs, attrsToRead, defStyleAttr, defStyleRes, textAppearanceAttrs);
            TypedArray array = context.obtainStyledAttributes(attrs, attrsToRead, defStyleAttr, defStyleRes);
            try {
                if (array.hasValue(0)) {
                    view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, array.getResourceId(0, 0)));
                }
            } finally {
                // The finally block recycles the TypedArray even when AnimatorInflater throws.
                array.recycle();
            }
        }
    }

    /**
     * Sends one AE precapture trigger request through the capture control, tied to a completer.
     */
    public static final class TriggerAePrecaptureRunnable implements Runnable {
        public CameraController controller;
        public FutureAdapter.Completer completer;

        public TriggerAePrecaptureRunnable(CameraController controller,
                FutureAdapter.Completer completer) {
            this.controller = controller;
            this.completer = completer;
        }

        @Override
        public final void run() {
            CameraController controller = this.controller;
            FutureAdapter.Completer completer = this.completer;
            CaptureControl control = controller.captureControl;
            // When capture control is inactive, no request is sent. A waiting completer fails with
            // OperationCanceledException, and a null completer means nothing is notified.
            if (!control.active) {
                if (completer != null) {
                    completer.setException(
                            new CameraControl.OperationCanceledException("Camera is not active."));
                }
                return;
            }
            CaptureConfig.Builder builder = new CaptureConfig.Builder();
            builder.setTemplateType(1);
            builder.setUseRepeatingSurface(true);
            // The trigger goes into a one-entry option bundle, keyed by the option made from
            // CONTROL_AE_PRECAPTURE_TRIGGER, and those options are added to the request builder.
            CaptureOptions.Builder optionsBuilder = new CaptureOptions.Builder();
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
            Integer value = 1;
            Config.Option option = CaptureOptions.createOption(key);
            optionsBuilder.options.insertOption(option, value);
            builder.addOptions(new CaptureOptions(OptionsBundle.from(optionsBuilder.options)));
            // PrecaptureCallback gets both the control and the completer and is attached to this
            // request.
            builder.addCallback(new PrecaptureCallback(control, completer));
            // Submission goes through the control's own controller field rather than
            // this.controller, wrapped in a one-element list.
            CameraController owner = control.controller;
            List list = Collections.singletonList(builder.build());
            owner.captureRequests.submit(list);
        }

        public TriggerAePrecaptureRunnable() {
        }
    }

    /**
     * Submits a stored request list when run. It also holds helpers that map a view's rect into an
     * ancestor's coordinates.
     */
    public static final class RectMapper implements Runnable {
        /**
         * There is one Matrix and one RectF per thread, reused across calls. The matrix is reset
         * and the RectF overwritten each time, so no state carries over between calls.
         */
        private static final ThreadLocal<Matrix> MATRIX = new ThreadLocal<>();
        private static final ThreadLocal<RectF> RECT_F = new ThreadLocal<>();
        public CameraController controller;
        public List requests;

        public RectMapper(CameraController controller, List requests) {
            this.controller = controller;
            this.requests = requests;
        }

        @Override
        public final void run() {
            CameraController controller = this.controller;
            List requests = this.requests;
            controller.captureRequests.submit(requests);
        }

        public RectMapper() {
        }

        /**
         * Recursion first climbs to the child of viewParent, then pre-multiplies on the way back
         * down. For each ancestor it subtracts that ancestor's scroll, then adds the view's
         * left/top, then applies the view's own transform. The result maps view-local points to
         * viewParent coordinates. Example: a view at (10,20) inside P at (5,5) scrolled by (0,30)
         * gives T(5,5)·T(0,-30)·T(10,20), so point (0,0) maps to (15,-5). If viewParent is not an
         * ancestor, the climb stops at the first non-View parent.
         */
        private static void preTranslateToParent(ViewParent viewParent, View view, Matrix matrix) {
            ViewParent parent = view.getParent();
            if ((parent instanceof View) && parent != viewParent) {
                View view2 = (View) parent;
                preTranslateToParent(viewParent, view2, matrix);
                matrix.preTranslate((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
            }
            matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
            // An identity matrix is skipped, since concatenating it changes nothing.
            if (!view.getMatrix().isIdentity()) {
                matrix.preConcat(view.getMatrix());
            }
        }

        /**
         * Changes rect in place. Continuing that example, rect (0,0,4,4) becomes (15,-5,19,-1).
         */
        public static void mapRectToParent(ViewGroup viewGroup, View view, Rect rect) {
            ThreadLocal<Matrix> threadLocal = MATRIX;
            Matrix matrix = threadLocal.get();
            if (matrix == null) {
                matrix = new Matrix();
                threadLocal.set(matrix);
            } else {
                matrix.reset();
            }
            preTranslateToParent(viewGroup, view, matrix);
            ThreadLocal<RectF> threadLocal2 = RECT_F;
            RectF rectF = threadLocal2.get();
            if (rectF == null) {
                rectF = new RectF();
                threadLocal2.set(rectF);
            }
            rectF.set(rect);
            matrix.mapRect(rectF);
            // Adding 0.5 and casting rounds positive edges to nearest, so 14.6 becomes 15. Casting
            // truncates toward zero, so -4.6 becomes -4.
            rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
        }
    }

    /**
     * Resolves a FutureAdapter completer by scheduling the AE precapture trigger. It also holds
     * static argument checks.
     */
    public static final class AePrecaptureResolver implements FutureAdapter.Resolver {
        public CameraController controller;

        public AePrecaptureResolver(CameraController controller) {
            this.controller = controller;
        }

        @Override
        public final Object attachCompleter(FutureAdapter.Completer completer) {
            CameraController controller = this.controller;
            // The trigger runs on the controller's executor, not the calling thread. The returned
            // string is a fixed label for this resolver.
            controller.executor.execute(new TriggerAePrecaptureRunnable(controller, completer));
            return "triggerAePrecapture";
        }

        AePrecaptureResolver() {
        }

        /**
         * The key is checked first, so when both are null the message names the null key. Each
         * message includes the other half of the entry.
         */
        public static void checkEntryNotNull(Object key, Object value) {
            if (key == null) {
                throw new NullPointerException("null key in entry: null=" + value);
            }
            if (value == null) {
                throw new NullPointerException("null value in entry: " + key + "=null");
            }
        }

        /**
         * Zero passes. The value is returned so the check can be used inline.
         */
        public static int checkNonnegative(int value, String name) {
            if (value < 0) {
                throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
            }
            return value;
        }

        public static long checkNonnegative(long value, String name) {
            if (value < 0L) {
                throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
            }
            return value;
        }

        /**
         * Unlike checkNonnegative, zero is rejected here, and nothing is returned.
         */
        public static void checkPositive(int value, String name) {
            if (value <= 0) {
                throw new IllegalArgumentException(name + " must be positive but was: " + value);
            }
        }
    }

    /**
     * Detaches the given use cases from a camera, then either rebuilds the session for the use
     * cases still attached or closes the camera.
     */
    public static final class CloseCameraRunnable implements Runnable {
        public CameraImpl camera;
        public Collection<UseCase> useCases;

        public CloseCameraRunnable(CameraImpl camera,
                Collection<UseCase> useCases) {
            this.camera = camera;
            this.useCases = useCases;
        }

        @Override
        public final void run() {
            CameraImpl camera = this.camera;
            Collection<UseCase> collection = this.useCases;
            List<UseCase> detached = new ArrayList<>();
            for (UseCase useCase : collection) {
                // The attach-state key is the use case name followed by its hashCode, so name
                // "Preview" with hash 1234 gives "Preview1234". The same key is rebuilt for
                // setDetached. Use cases not attached are skipped.
                StringBuilder sb = new StringBuilder();
                sb.append(useCase.getName());
                sb.append(useCase.hashCode());
                if (camera.attachState.isAttached(sb.toString())) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(useCase.getName());
                    sb2.append(useCase.hashCode());
                    camera.attachState.setDetached(sb2.toString());
                    detached.add(useCase);
                }
            }
            // When nothing was detached, run() changes nothing.
            if (!detached.isEmpty()) {
                String message = "Use cases [" + TextUtils.join(", ", detached) + "] now DETACHED for camera";
                CameraLog.debug("Camera2CameraImpl",
                        String.format("{%s} %s", camera.toString(), message), null);
                camera.notifyDetached(detached);
                camera.refreshUseCaseState();
                // With no attached configs left, the camera is closed. Flags are cleared, the
                // session is reset, control is deactivated and a fresh CaptureSession replaces the
                // old one before the state switch.
                if (camera.attachState.getAttachedConfigs().isEmpty()) {
                    camera.control.clearFlags();
                    camera.resetSession(false);
                    camera.control.setActive(false);
                    camera.session = new CaptureSession();
                    CameraLog.debug("Camera2CameraImpl",
                            String.format("{%s} %s", camera.toString(), "Closing camera."), null);
                    switch (camera.state) {
                        // An open device moves to CLOSING and its device close is started.
                        case OPENED:
                            camera.setState(CameraImpl.State.CLOSING);
                            camera.closeDevice();
                            break;
                        case OPENING:
                        // A pending reopen is cancelled before entering CLOSING. If it was
                        // cancelled, the camera must be able to finish closing right away, or an
                        // IllegalStateException is thrown. Otherwise it stays CLOSING.
                        case REOPENING: {
                            boolean cancelled = camera.reopener.cancelPending();
                            camera.setState(CameraImpl.State.CLOSING);
                            if (cancelled) {
                                if (!camera.canFinishClose()) {
                                    throw new IllegalStateException((String) null);
                                }
                                camera.finishClose();
                                return;
                            }
                            break;
                        }
                        // Waiting to open with no pendingOpen set falls back to INITIALIZED. A
                        // non-null pendingOpen throws IllegalStateException.
                        case PENDING_OPEN:
                            if (camera.pendingOpen != null) {
                                throw new IllegalStateException((String) null);
                            }
                            camera.setState(CameraImpl.State.INITIALIZED);
                            return;
                        // Any other state only logs that the close was ignored.
                        default: {
                            String ignored = "close() ignored due to being in state: " + camera.state;
                            CameraLog.debug("Camera2CameraImpl",
                                    String.format("{%s} %s", camera.toString(), ignored), null);
                            return;
                        }
                    }
                    return;
                }
                // Some use cases remain, so the session config is rebuilt and the session reset. A
                // new session is opened only when the camera is OPENED.
                camera.updateSessionConfig();
                camera.resetSession(false);
                if (camera.state == CameraImpl.State.OPENED) {
                    camera.openSession();
                }
            }
        }

        CloseCameraRunnable() {
        }

        /**
         * Every uppercase letter gets an underscore before it and is lowercased. "fooBar" becomes
         * "foo_bar", "Foo" becomes "_foo", and "URL" becomes "_u_r_l".
         */
        private static String camelCaseToSnakeCase(String camelCase) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < camelCase.length(); i++) {
                char ch = camelCase.charAt(i);
                if (Character.isUpperCase(ch)) {
                    builder.append("_");
                }
                builder.append(Character.toLowerCase(ch));
            }
            return builder.toString();
        }

        /**
         * Used for fields without a has-method, to decide whether the value equals its type's
         * default. Messages count as default only when they are the default instance itself,
         * compared by identity. Enums count as default when their ordinal is 0. Any type not
         * listed, such as Long, is never treated as default, so it always prints.
         */
        private static boolean isDefaultValue(Object value) {
            if (value instanceof Boolean) {
                return !(Boolean) value;
            }
            if (value instanceof Integer) {
                return ((Integer) value).intValue() == 0;
            }
            if (value instanceof Float) {
                return ((Float) value).floatValue() == 0.0F;
            }
            if (value instanceof Double) {
                return ((Double) value).doubleValue() == 0.0;
            }
            if (value instanceof String) {
                return value.equals("");
            }
            if (value instanceof ByteString) {
                return value.equals(ByteString.EMPTY);
            }
            if (value instanceof MessageLite) {
                return value == ((MessageLite) value).getDefaultInstanceForType();
            }
            if (value instanceof Enum) {
                return ((Enum) value).ordinal() == 0;
            }
            return false;
        }

        /**
         * Lists and maps expand into one line per element under the same name. Map entries print
         * as nested blocks holding "key" and "value". Strings are UTF-8 encoded and escaped inside
         * quotes, and messages recurse at indent+2 with the closing brace at the original indent.
         * For example, indent 2, name "id" and value 5 append "\n  id: 5".
         */
        public static void printField(StringBuilder builder, int indent, String name, Object value) {
            if (value instanceof List) {
                for (Object element : (List) value) {
                    printField(builder, indent, name, element);
                }
                return;
            }
            if (value instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    printField(builder, indent, name, entry);
                }
                return;
            }
            builder.append('\n');
            for (int i = 0; i < indent; i++) {
                builder.append(' ');
            }
            builder.append(name);
            if (value instanceof String) {
                builder.append(": \"");
                ByteString bytes = ByteString.copyFromUtf8((String) value);
                builder.append(TextEscaper.escapeBytes(new ByteStringSequence(bytes)));
                builder.append('"');
                return;
            }
            if (value instanceof ByteString) {
                builder.append(": \"");
                ByteString bytes = (ByteString) value;
                builder.append(TextEscaper.escapeBytes(new ByteStringSequence(bytes)));
                builder.append('"');
                return;
            }
            if (value instanceof GeneratedMessageLite) {
                builder.append(" {");
                reflectivePrintWithIndent((GeneratedMessageLite) value, builder, indent + 2);
                builder.append("\n");
                for (int i = 0; i < indent; i++) {
                    builder.append(' ');
                }
                builder.append("}");
                return;
            }
            if (value instanceof Map.Entry) {
                builder.append(" {");
                Map.Entry entry = (Map.Entry) value;
                int childIndent = indent + 2;
                printField(builder, childIndent, "key", entry.getKey());
                printField(builder, childIndent, "value", entry.getValue());
                builder.append("\n");
                for (int i = 0; i < indent; i++) {
                    builder.append(' ');
                }
                builder.append("}");
                return;
            }
            builder.append(": ");
            builder.append(value.toString());
        }

        // Prints the message's fields by looking up its generated getters, setters and has-methods.
        public static void reflectivePrintWithIndent(MessageLite message, StringBuilder builder, int indent) {
            // noArgMethods serves get/has lookups, and allMethods serves set lookups, which take
            // arguments. Same-named overloads overwrite each other, and the last one seen wins.
            // getterNames is a TreeSet, so fields print in alphabetical getter order.
            Map<String, Method> noArgMethods = new HashMap<>();
            Map<String, Method> allMethods = new HashMap<>();
            Set<String> getterNames = new TreeSet<>();
            for (Method method : message.getClass().getDeclaredMethods()) {
                allMethods.put(method.getName(), method);
                if (method.getParameterTypes().length == 0) {
                    noArgMethods.put(method.getName(), method);
                    if (method.getName().startsWith("get")) {
                        getterNames.add(method.getName());
                    }
                }
            }
            for (String getterName : getterNames) {
                String suffix;
                if (getterName.startsWith("get")) {
                    suffix = getterName.substring(3);
                } else {
                    suffix = getterName;
                }
                boolean print = true;
                // This branch handles repeated fields. "getTagsList" returning List prints as
                // "tags". OrBuilderList getters and a bare "List" suffix are skipped here, and a
                // non-List return type falls through to the later checks.
                if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                    String fieldName = suffix.substring(0, 1).toLowerCase()
                            + suffix.substring(1, suffix.length() - 4);
                    Method listMethod = noArgMethods.get(getterName);
                    if (listMethod != null && listMethod.getReturnType().equals(List.class)) {
                        printField(builder, indent, camelCaseToSnakeCase(fieldName),
                                GeneratedMessageLite.invokeOrDie(listMethod, message));
                        continue;
                    }
                }
                // This branch handles map fields. "getLabelsMap" prints as "labels", but only when
                // the getter is public, not deprecated and returns Map.
                if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                    String fieldName = suffix.substring(0, 1).toLowerCase()
                            + suffix.substring(1, suffix.length() - 3);
                    Method mapMethod = noArgMethods.get(getterName);
                    if (mapMethod != null && mapMethod.getReturnType().equals(Map.class)
                            && !mapMethod.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapMethod.getModifiers())) {
                        printField(builder, indent, camelCaseToSnakeCase(fieldName),
                                GeneratedMessageLite.invokeOrDie(mapMethod, message));
                        continue;
                    }
                }
                // A field prints only if a setter "set"+suffix exists. A "...Bytes" suffix is
                // skipped when the matching getter without "Bytes" exists, so "getNameBytes" does
                // not repeat "getName".
                if (allMethods.get("set" + suffix) != null
                        && (!suffix.endsWith("Bytes")
                        || !noArgMethods.containsKey("get" + suffix.substring(0, suffix.length() - 5)))) {
                    String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
                    Method getMethod = noArgMethods.get("get" + suffix);
                    Method hasMethod = noArgMethods.get("has" + suffix);
                    if (getMethod != null) {
                        Object value = GeneratedMessageLite.invokeOrDie(getMethod, message);
                        // Without a has-method, default values are left out. With one, its result
                        // alone decides, so a field explicitly set to its default still prints.
                        if (hasMethod == null) {
                            if (isDefaultValue(value)) {
                                print = false;
                            }
                        } else {
                            print = (Boolean) GeneratedMessageLite.invokeOrDie(hasMethod, message);
                        }
                        if (print) {
                            printField(builder, indent, camelCaseToSnakeCase(fieldName), value);
                        }
                    }
                }
            }
            // Extension fields print after the regular fields, named by their field number in
            // brackets, such as "[5]".
            if (message instanceof GeneratedMessageLite.ExtendableMessage) {
                Iterator iterator = ((GeneratedMessageLite.ExtendableMessage) message).extensions.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    printField(builder, indent,
                            "[" + ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getNumber() + "]",
                            entry.getValue());
                }
            }
            // The cast requires a GeneratedMessageLite. Unknown fields print last, at the same
            // indent.
            GeneratedMessageLite generated = (GeneratedMessageLite) message;
            if (generated.unknownFields != null) {
                generated.unknownFields.printWithIndent(builder, indent);
            }
        }
    }
}
