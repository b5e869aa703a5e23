/*
 * Hooks an activity's view tree to report user interaction and device motion to the shared
 * NuDetectSDK instance. Android lets a view hold only one listener of each kind, so a dispatcher
 * is installed per view and fans each callback out to a list kept in a weak map keyed by that
 * view. register walks the content root, attaches the touch listener to every view and the focus
 * listener and text watcher to views accepted by the RelativeCornerSize.restart check, and keeps
 * following children added later through a hierarchy listener. unregister reverses this walk and
 * stops the sensor listener, so it should follow a register call on the same instance.
 */
package com.solvolia.nudetect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o.EcdsaParams;
import o.MaterialShapeDrawable$CompatibilityShadowMode;
import o.RelativeCornerSize;
import o.getBottomEdge;
import o.getBottomLeftCorner;
import o.getRelativePercent;
import o.setShadowVerticalOffset;

public class NuDetectListener {
    private final NuDetectSDK sdk = NuDetectSDK.getInstance();

    /**
     * Starts with every type enabled; register(Activity, Set) replaces it, and attachListeners
     * reads it again for each view, so changing it after registration affects only views attached
     * afterwards.
     */
    private Set<ListenerType> listenerTypes = EnumSet.allOf(ListenerType.class);
    // Set once the initial focus of an already focused field has been reported
    private boolean registered;

    /**
     * Kept only so unregister can remove sensorListener from the same manager that register used.
     */
    private SensorManager sensorManager;

    /**
     * Weak so this object does not keep a finished activity's views alive; unregister walks the
     * tree only if the root is still reachable.
     */
    private WeakReference<ViewGroup> contentRoot;

    public enum ListenerType {
        NDS_LISTEN_FOCUS, NDS_LISTEN_TOUCH, NDS_LISTEN_KEYDOWN, NDS_LISTEN_DEVICE_MOTION
    }

    /**
     * Weak keys drop a view's entry once the view is otherwise unreachable; each list is a
     * CopyOnWriteArrayList, so a listener may add or remove listeners during dispatch without
     * breaking the loop.
     */
    private Map<View, List<View.OnFocusChangeListener>> focusListeners =
            new WeakHashMap<>();

    /**
     * Installed as the view's single focus listener; forwards the event to every listener
     * registered for that view, in the order they were added.
     */
    private View.OnFocusChangeListener focusDispatcher = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (focusListeners != null) {
                List<View.OnFocusChangeListener> listeners = focusListeners.get(view);
                if (listeners != null) {
                    for (View.OnFocusChangeListener listener : listeners) {
                        listener.onFocusChange(view, hasFocus);
                    }
                }
            }
        }
    };

    /**
     * Reports focus gain as a form-field focus event and loss as a blur event, passing a wrapper
     * built from the view.
     */
    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            NuDetectSDK.restart type = hasFocus ?
                    NuDetectSDK.restart.NDS_EVENT_FORM_FIELD_FOCUS :
                    NuDetectSDK.restart.NDS_EVENT_FORM_FIELD_BLUR;
            sdk.dismissCampaign(
                    NuDetectSDK.clearPrivateUserAttributes(type), new Object[]{new RelativeCornerSize.restart(view)},
                    true);
        }
    };

    /**
     * Same weak, copy-on-write layout as focusListeners, holding touch listeners.
     */
    private Map<View, List<View.OnTouchListener>> touchListeners =
            new WeakHashMap<>();

    /**
     * Every registered listener is called, even after one consumes the event, and the result is
     * true if any of them returned true.
     */
    private View.OnTouchListener touchDispatcher = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean result = false;
            if (touchListeners != null) {
                List<View.OnTouchListener> listeners = touchListeners.get(view);
                if (listeners != null) {
                    for (View.OnTouchListener listener : listeners) {
                        if (listener.onTouch(view, event)) {
                            result = true;
                        }
                    }
                }
            }
            return result;
        }
    };

    /**
     * Reports only ACTION_DOWN; moves and ups are ignored, and the arguments are the raw X and Y
     * axis values followed by the view wrapper.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            RelativeCornerSize.restart restart = new RelativeCornerSize.restart(view);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                sdk.dismissCampaign(
                        NuDetectSDK.clearPrivateUserAttributes(NuDetectSDK.restart.NDS_EVENT_TOUCH_EVENT),
                        new Object[]{
                                event.getAxisValue(MotionEvent.AXIS_X),
                                event.getAxisValue(MotionEvent.AXIS_Y), restart}, true);
            }
            // Never consumes the touch, so it cannot change what touchDispatcher returns or block
            // the view's own handling.
            return false;
        }
    };

    /**
     * Same weak, copy-on-write layout, keyed by the parent ViewGroup.
     */
    private Map<View, List<ViewGroup.OnHierarchyChangeListener>> hierarchyListeners =
            new WeakHashMap<>();

    /**
     * Set as a ViewGroup's single hierarchy listener; forwards child additions and removals to the
     * listeners registered for that parent.
     */
    private class HierarchyDispatcher implements ViewGroup.OnHierarchyChangeListener {
        public void onChildViewAdded(View parent, View child) {
            List<ViewGroup.OnHierarchyChangeListener> listeners =
                hierarchyListeners != null ? hierarchyListeners.get(parent) : null;
            if (listeners != null) {
                for (ViewGroup.OnHierarchyChangeListener listener : listeners) {
                    listener.onChildViewAdded(parent, child);
                }
            }
        }

        public void onChildViewRemoved(View parent, View child) {
            List<ViewGroup.OnHierarchyChangeListener> listeners =
                hierarchyListeners != null ? hierarchyListeners.get(parent) : null;
            if (listeners != null) {
                for (ViewGroup.OnHierarchyChangeListener listener : listeners) {
                    listener.onChildViewRemoved(parent, child);
                }
            }
        }
    }

    private ViewGroup.OnHierarchyChangeListener hierarchyDispatcher =
            new HierarchyDispatcher();

    /**
     * Keeps the tracked tree in step with the UI: children added later get listeners, and removed
     * children lose them, including nested groups through attachListeners and detachListeners.
     */
    private ViewGroup.OnHierarchyChangeListener hierarchyListener =
            new ViewGroup.OnHierarchyChangeListener() {
                public void onChildViewAdded(View parent, View child) {
                    attachListeners(child);
                }

                public void onChildViewRemoved(View parent, View child) {
                    detachListeners(child);
                }
            };

    /**
     * Reports a key-down event for each text change whose removed length differs from its inserted
     * length.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing one character (before 0, count 1) or deleting one (before 1, count 0) is
            // reported; replacing one character with one other (before 1, count 1) sends nothing.
            if (before != count) {
                if (new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_UNKNOWN).getAction()
                        == KeyEvent.ACTION_DOWN) {
                    sdk.dismissCampaign(
                            NuDetectSDK.clearPrivateUserAttributes(NuDetectSDK.restart.NDS_EVENT_KEY_DOWN), new Object[0], true);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable elementSelected) {
        }
    };

    /**
     * Receives accelerometer and magnetic-field readings while device motion is enabled.
     */
    private final EcdsaParams sensorListener;

    private final getRelativePercent campaignInfoListener;

    private NuDetectListener(getBottomLeftCorner.restart restartConfig, getBottomEdge.dismissCampaign userAttributes) {
        sensorListener = new EcdsaParams();
        this.campaignInfoListener = new setShadowVerticalOffset(restartConfig, userAttributes);
    }

    /**
     * Builds the default configuration objects and passes them to the private constructor.
     */
    public NuDetectListener() {
        this(new getBottomLeftCorner.clearPrivateUserAttributes(), new getBottomEdge.getApp());
    }

    /**
     * The first listener added for a view creates its list and installs touchDispatcher in place
     * of the view's current touch listener; adding the same listener again is ignored.
     */
    public void addOnTouchListener(View view, View.OnTouchListener listener) {
        if (!touchListeners.containsKey(view)) {
            touchListeners.put(view, new CopyOnWriteArrayList<View.OnTouchListener>());
            view.setOnTouchListener(touchDispatcher);
        }
        List<View.OnTouchListener> listeners = touchListeners.get(view);
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Leaves the dispatcher and the list in place even when the list becomes empty; an unknown
     * view is a no-op.
     */
    public void removeOnTouchListener(View view, View.OnTouchListener listener) {
        if (touchListeners.containsKey(view)) {
            List<View.OnTouchListener> listeners = touchListeners.get(view);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public void addFocusChangeListener(View view, View.OnFocusChangeListener listener) {
        if (!focusListeners.containsKey(view)) {
            List<View.OnFocusChangeListener> listeners =
                    new CopyOnWriteArrayList<View.OnFocusChangeListener>();
            // An existing focus listener is captured before it is replaced, so it keeps receiving
            // events through focusDispatcher ahead of later listeners.
            View.OnFocusChangeListener existingListener = view.getOnFocusChangeListener();
            if (existingListener != null) {
                listeners.add(existingListener);
            }
            focusListeners.put(view, listeners);
            view.setOnFocusChangeListener(focusDispatcher);
        }
        List<View.OnFocusChangeListener> listeners = focusListeners.get(view);
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Like removeOnTouchListener, the dispatcher stays installed on the view.
     */
    public void removeFocusChangeListener(View view, View.OnFocusChangeListener listener) {
        if (focusListeners.containsKey(view)) {
            List<View.OnFocusChangeListener> listeners = focusListeners.get(view);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Same pattern as addOnTouchListener, installing hierarchyDispatcher on the group the first
     * time.
     */
    public void addOnHierarchyChangeListener(ViewGroup viewGroup,
                                             ViewGroup.OnHierarchyChangeListener listener) {
        if (!hierarchyListeners.containsKey(viewGroup)) {
            hierarchyListeners.put(viewGroup,
                                   new CopyOnWriteArrayList<ViewGroup.OnHierarchyChangeListener>());
            viewGroup.setOnHierarchyChangeListener(hierarchyDispatcher);
        }
        List<ViewGroup.OnHierarchyChangeListener> listeners = hierarchyListeners.get(viewGroup);
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnHierarchyChangeListener(ViewGroup viewGroup,
                                                ViewGroup.OnHierarchyChangeListener listener) {
        if (hierarchyListeners.containsKey(viewGroup)) {
            List<ViewGroup.OnHierarchyChangeListener> listeners = hierarchyListeners.get(viewGroup);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Stores the caller's set as the active types before registering, so it also governs
     * unregister's sensor check.
     */
    public void register(Activity activity, Set<ListenerType> listenerTypes) {
        this.listenerTypes = listenerTypes;
        register(activity);
    }

    public void register(Activity activity) {
        if (listenerTypes.contains(ListenerType.NDS_LISTEN_DEVICE_MOTION)) {
            // The motion block runs before the view walk; accelerometer and compass are each
            // registered only when the device has them, at game-rate delivery.
            MaterialShapeDrawable$CompatibilityShadowMode.clearPrivateUserAttributes(campaignInfoListener);
            sensorManager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                Sensor compass = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (accelerometer != null) {
                    sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                }
                if (compass != null) {
                    sensorManager.registerListener(sensorListener, compass,
                                                   SensorManager.SENSOR_DELAY_GAME);
                } else {
                    // Without a magnetic-field sensor, this static hook is called instead.
                    MaterialShapeDrawable$CompatibilityShadowMode.restart();
                }
            }
        }
        // Only a ViewGroup content view is tracked; otherwise contentRoot keeps its earlier value.
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            contentRoot = new WeakReference<>((ViewGroup)content);
            registerViewGroup((ViewGroup)content);
        }

        // Size is written longest side first, so a 1080 by 2340 display gives "2340x1080" in
        // either orientation.
        StringBuilder displaySize = new StringBuilder();
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point displayPoint = new Point();
            // getRealSize, used from API 17, includes system decoration areas; older versions fall
            // back to getSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(displayPoint);
            } else {
                display.getSize(displayPoint);
            }
            int width = displayPoint.x;
            int height = displayPoint.y;
            displaySize.append(Math.max(width, height)).append('x').append(Math.min(width, height));
        }
        sdk.dismissCampaign_3 = displaySize.toString();
    }

    /**
     * Uses the current listenerTypes to decide whether to stop sensors, so the set should match
     * the one active at register time.
     */
    public void unregister() {
        if (listenerTypes.contains(ListenerType.NDS_LISTEN_DEVICE_MOTION)) {
            MaterialShapeDrawable$CompatibilityShadowMode.setFlag();
            sensorManager.unregisterListener(sensorListener);
        }
        // Cleared so a later register can report an already focused field again.
        registered = false;
        ViewGroup root = contentRoot != null ? contentRoot.get() : null;
        if (root != null) {
            unregisterViewGroup(root);
        }
        RelativeCornerSize.dismissCampaign();
    }

    /**
     * Installs the shared hierarchyListener on the group, then attaches to each current child;
     * nested groups recurse through attachListeners.
     */
    public void registerViewGroup(ViewGroup viewGroup) {
        if (viewGroup != null) {
            addOnHierarchyChangeListener(viewGroup, hierarchyListener);
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                attachListeners(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Mirror of registerViewGroup, removing listeners through the whole subtree.
     */
    public void unregisterViewGroup(ViewGroup viewGroup) {
        if (viewGroup != null) {
            removeOnHierarchyChangeListener(viewGroup, hierarchyListener);
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                detachListeners(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * The enabled flags are read for each view, so a view attaches whichever types are active when
     * it is reached.
     */
    private void attachListeners(View view) {
        final boolean touchEnabled = listenerTypes.contains(ListenerType.NDS_LISTEN_TOUCH);
        final boolean focusEnabled = listenerTypes.contains(ListenerType.NDS_LISTEN_FOCUS);
        final boolean keyDownEnabled = listenerTypes.contains(ListenerType.NDS_LISTEN_KEYDOWN);
        RelativeCornerSize.restart restart = new RelativeCornerSize.restart(view);
        // Touch is attached to every view, groups included, before the group check.
        if (touchEnabled) {
            addOnTouchListener(view, touchListener);
        }

        // Groups only recurse; focus and text listeners go on non-group views that pass the
        // wrapper check.
        if (view instanceof ViewGroup) {
            registerViewGroup((ViewGroup)view);
            return;
        }

        if (restart.getApp()) {
            if (focusEnabled) {
                // Reports a field that is already focused when attached as a focus event, since no
                // focus change will occur for it; the flag limits this to the first such field
                // until unregister.
                if (!registered && view.hasFocus()) {
                    sdk.dismissCampaign(
                            NuDetectSDK.clearPrivateUserAttributes(NuDetectSDK.restart.NDS_EVENT_FORM_FIELD_FOCUS),
                            new Object[]{restart}, true);
                    registered = true;
                }
                addFocusChangeListener(view, focusListener);
            }

             if (keyDownEnabled) {
                 ((TextView)view).addTextChangedListener(textWatcher);
             }
        }
    }

    /**
     * Mirror of attachListeners; removing a touch listener that was never added is a no-op.
     */
    private void detachListeners(View view) {
        removeOnTouchListener(view, touchListener);

        RelativeCornerSize.restart restart = new RelativeCornerSize.restart(view);
        if (view instanceof ViewGroup) {
            unregisterViewGroup((ViewGroup)view);
            return;
        }

        // Focus and text listeners are removed regardless of the current type set, so a view
        // attached under a different set is still cleared.
        if (restart.getApp()) {
            removeFocusChangeListener(view, focusListener);
            ((TextView)view).removeTextChangedListener(textWatcher);
        }
    }
}
