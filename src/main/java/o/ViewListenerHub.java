/*
 * Tracks user interaction across a view tree for an EventRecorder. registerListeners(ViewGroup)
 * walks the tree and puts this hub in each view's single touch, focus and hierarchy slot, keeping
 * the real listeners in per-view CopyOnWriteArrayLists inside WeakHashMaps. Each callback then
 * runs every listener in that view's list, and the hub's own listeners turn touch-downs,
 * text-field focus or blur, and length-changing edits into records. Adding a child to a registered
 * group registers it recursively, and removing a child unregisters it. enabledEvents is read
 * during each walk, so it must be set before registration to take effect.
 */
package o;

import android.hardware.SensorManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Attaches itself to a view tree and fans focus, touch, text and hierarchy callbacks out to
 * per-view listener lists, reporting the interesting ones as events.
 */
public final class ViewListenerHub implements View.OnFocusChangeListener, View.OnTouchListener, TextWatcher, ViewGroup.OnHierarchyChangeListener {
    /**
     * Views are weak keys, so a view the app drops can be collected even though the hub still maps
     * it; the touch and hierarchy maps work the same way.
     */
    private Map<View, List<View.OnFocusChangeListener>> focusListenersByView;
    public SensorManager sensorManager;
    private Map<View, List<View.OnTouchListener>> touchListenersByView;
    /**
     * Defaults to every ListenEvent; registration checks the touch, focus and key-down flags on
     * each visit.
     */
    public Set<ListenEvent> enabledEvents = EnumSet.allOf(ListenEvent.class);
    /**
     * Set once the first already-focused text field has produced its synthetic focus record.
     * Nothing shown resets it, so that happens at most once per hub.
     */
    public boolean focusRequested = false;
    public final EventRecorder eventDispatcher = EventRecorder.getInstance();
    /**
     * The dispatchers are what the views actually hold; they fan each callback out to that view's
     * list.
     */
    private View.OnFocusChangeListener focusDispatcher = this;
    private View.OnTouchListener touchDispatcher = this;
    /**
     * Hub-owned focus listener: each focus change on a registered text field yields a FOCUS or
     * BLUR record with the view as target.
     */
    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View v, boolean hasFocus) {
            EventRecorder.EventType event = hasFocus ? EventRecorder.EventType.NDS_EVENT_FORM_FIELD_FOCUS : EventRecorder.EventType.NDS_EVENT_FORM_FIELD_BLUR;
            EventRecorder recorder = ViewListenerHub.this.eventDispatcher;
            ViewTargets.Target target = new ViewTargets.Target(v);
            recorder.record(EventRecorder.eventKey(event), new Object[]{target}, true);
        }
    };
    /**
     * Installed on each registered group. It forwards to that group's list, which contains the
     * hub, so child changes reach onChildViewAdded and onChildViewRemoved below.
     */
    private ViewGroup.OnHierarchyChangeListener hierarchyDispatcher = new HierarchyDispatcher();
    private ViewGroup.OnHierarchyChangeListener hierarchyListener = this;
    /**
     * Records only ACTION_DOWN (0), with the AXIS_X and AXIS_Y positions and the target. It
     * returns false so it never consumes the touch, and the view's own touch handling still runs.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override // android.view.View.OnTouchListener
        public final boolean onTouch(View v, MotionEvent event) {
            EventRecorder recorder = ViewListenerHub.this.eventDispatcher;
            ViewTargets.Target target = new ViewTargets.Target(v);
            if (event.getAction() == 0) {
                recorder.record(EventRecorder.eventKey(EventRecorder.EventType.NDS_EVENT_TOUCH_EVENT), new Object[]{Float.valueOf(event.getAxisValue(0)), Float.valueOf(event.getAxisValue(1)), target}, true);
            }
            return false;
        }
    };
    Map<View, List<ViewGroup.OnHierarchyChangeListener>> hierarchyListenersByGroup = new WeakHashMap();
    private TextWatcher textWatcher = this;
    public final Encoders.Encoder encoder = new Encoders.Encoder();
    public final Forwarder forwarder;

    public enum ListenEvent {
        NDS_LISTEN_FOCUS,
        NDS_LISTEN_TOUCH,
        NDS_LISTEN_KEYDOWN,
        NDS_LISTEN_DEVICE_MOTION
    }

    final class HierarchyDispatcher implements ViewGroup.OnHierarchyChangeListener {
        private ViewListenerHub hub = ViewListenerHub.this;

        @Override // android.view.ViewGroup.OnHierarchyChangeListener
        public final void onChildViewAdded(View parent, View child) {
            // A group with no list, or with a list emptied by unregistering, produces no
            // callbacks.
            List<ViewGroup.OnHierarchyChangeListener> hierarchyListeners = this.hub.hierarchyListenersByGroup != null ? this.hub.hierarchyListenersByGroup.get(parent) : null;
            if (hierarchyListeners != null) {
                for (ViewGroup.OnHierarchyChangeListener listener : hierarchyListeners) {
                    listener.onChildViewAdded(parent, child);
                }
            }
        }

        @Override // android.view.ViewGroup.OnHierarchyChangeListener
        public final void onChildViewRemoved(View parent, View child) {
            List<ViewGroup.OnHierarchyChangeListener> hierarchyListeners = this.hub.hierarchyListenersByGroup != null ? this.hub.hierarchyListenersByGroup.get(parent) : null;
            if (hierarchyListeners != null) {
                for (ViewGroup.OnHierarchyChangeListener listener : hierarchyListeners) {
                    listener.onChildViewRemoved(parent, child);
                }
            }
        }
    }

    /**
     * Registers one view and, through the group overload, everything below it. Touch is attached
     * to every view including groups; focus and text watching are attached only to text fields.
     */
    private void registerListeners(View view) {
        boolean listenTouch = this.enabledEvents.contains(ListenEvent.NDS_LISTEN_TOUCH);
        boolean listenFocus = this.enabledEvents.contains(ListenEvent.NDS_LISTEN_FOCUS);
        boolean listenKeyDown = this.enabledEvents.contains(ListenEvent.NDS_LISTEN_KEYDOWN);
        ViewTargets.Target target = new ViewTargets.Target(view);
        if (listenTouch) {
            View.OnTouchListener touchListener = this.touchListener;
            // The dispatcher is installed on the first visit only. The contains check below keeps
            // repeat registrations from adding the hub's listener twice, so a re-added view still
            // records each touch once.
            if (!this.touchListenersByView.containsKey(view)) {
                this.touchListenersByView.put(view, new CopyOnWriteArrayList());
                view.setOnTouchListener(this.touchDispatcher);
            }
            List<View.OnTouchListener> list = this.touchListenersByView.get(view);
            if (list != null && !list.contains(touchListener)) {
                list.add(touchListener);
            }
        }
        // The cast selects the public ViewGroup overload, which installs the hierarchy dispatcher
        // and recurses into the children.
        if (view instanceof ViewGroup) {
            registerListeners((ViewGroup) view);
        } else if (target.isTextField()) {
            // Text fields additionally get focus and key listeners
            if (listenFocus) {
                // A field that already had focus before registration never fires a focus change,
                // so one focus record is synthesized for it here.
                if (!this.focusRequested && view.hasFocus()) {
                    this.eventDispatcher.record(EventRecorder.eventKey(EventRecorder.EventType.NDS_EVENT_FORM_FIELD_FOCUS), new Object[]{target}, true);
                    this.focusRequested = true;
                }
                View.OnFocusChangeListener focusListener = this.focusListener;
                if (!this.focusListenersByView.containsKey(view)) {
                    this.focusListenersByView.put(view, new CopyOnWriteArrayList());
                    // The view's existing focus listener goes first in the list, so it keeps
                    // running after the dispatcher takes its place.
                    if (view.getOnFocusChangeListener() != null) {
                        this.focusListenersByView.get(view).add(view.getOnFocusChangeListener());
                    }
                    view.setOnFocusChangeListener(this.focusDispatcher);
                }
                List<View.OnFocusChangeListener> focusList = this.focusListenersByView.get(view);
                if (focusList != null && !focusList.contains(focusListener)) {
                    focusList.add(focusListener);
                }
            }
            // Removing before adding keeps the watcher attached only once, even when the same view
            // is registered again.
            if (listenKeyDown) {
                ((TextView) view).removeTextChangedListener(this.textWatcher);
                ((TextView) view).addTextChangedListener(this.textWatcher);
            }
        }
    }

    /**
     * Detaches only the hub's own listeners. The dispatchers stay on the views and the map entries
     * remain, so a later registration just re-adds to the existing lists. Groups drop the
     * hierarchy listener and recurse; text fields drop focus and text watching.
     */
    private void unregisterListeners(View view) {
        View.OnTouchListener touchListener = this.touchListener;
        if (this.touchListenersByView.containsKey(view)) {
            List<View.OnTouchListener> list = this.touchListenersByView.get(view);
            if (list != null) {
                list.remove(touchListener);
            }
        }
        ViewTargets.Target target = new ViewTargets.Target(view);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup != null) {
                ViewGroup.OnHierarchyChangeListener hierarchyListener = this.hierarchyListener;
                if (this.hierarchyListenersByGroup.containsKey(viewGroup)) {
                    List<ViewGroup.OnHierarchyChangeListener> hierarchyList = this.hierarchyListenersByGroup.get(viewGroup);
                    if (hierarchyList != null) {
                        hierarchyList.remove(hierarchyListener);
                    }
                }
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    unregisterListeners(viewGroup.getChildAt(i));
                }
                return;
            }
            return;
        }
        if (target.isTextField()) {
            View.OnFocusChangeListener focusListener = this.focusListener;
            if (this.focusListenersByView.containsKey(view)) {
                List<View.OnFocusChangeListener> focusList = this.focusListenersByView.get(view);
                if (focusList != null) {
                    focusList.remove(focusListener);
                }
            }
            ((TextView) view).removeTextChangedListener(this.textWatcher);
        }
    }

    /**
     * Public entry point; a null group is ignored. Each child goes to the View overload because
     * getChildAt returns View, and that overload comes back here for nested groups.
     */
    public final void registerListeners(ViewGroup viewGroup) {
        if (viewGroup != null) {
            ViewGroup.OnHierarchyChangeListener hierarchyListener = this.hierarchyListener;
            if (!this.hierarchyListenersByGroup.containsKey(viewGroup)) {
                this.hierarchyListenersByGroup.put(viewGroup, new CopyOnWriteArrayList());
                viewGroup.setOnHierarchyChangeListener(this.hierarchyDispatcher);
            }
            List<ViewGroup.OnHierarchyChangeListener> list = this.hierarchyListenersByGroup.get(viewGroup);
            if (list != null && !list.contains(hierarchyListener)) {
                list.add(hierarchyListener);
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                registerListeners(viewGroup.getChildAt(i));
            }
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        List<View.OnFocusChangeListener> list;
        // Views that were never registered have no list and are ignored.
        if (this.focusListenersByView != null && (list = this.focusListenersByView.get(view)) != null) {
            for (View.OnFocusChangeListener focusListener : list) {
                focusListener.onFocusChange(view, hasFocus);
            }
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        List<View.OnTouchListener> list;
        boolean result = false;
        if (this.touchListenersByView != null && (list = this.touchListenersByView.get(view)) != null) {
            for (View.OnTouchListener touchListener : list) {
                // The call sits left of || so every listener runs even after one returns true. The
                // result is true if any listener consumed the event: for example, false then true
                // gives true, with both listeners called.
                result = touchListener.onTouch(view, event) || result;
            }
        }
        return result;
    }

    /**
     * Only onTextChanged reports anything; the other two TextWatcher callbacks do nothing.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit that changes the text length is reported as a key press
        if (before != count) {
            EventRecorder eventDispatcher = this.eventDispatcher;
            // KeyEvent(0, 0) is built with action 0, so this check passes; the record carries no
            // arguments.
            if (new KeyEvent(0, 0).getAction() == 0) {
                eventDispatcher.record(EventRecorder.eventKey(EventRecorder.EventType.NDS_EVENT_KEY_DOWN), new Object[0], true);
            }
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View parent, View child) {
        // A child added to a registered group is walked and registered together with its
        // descendants.
        registerListeners(child);
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View parent, View child) {
        unregisterListeners(child);
    }

    /**
     * Both listener maps start empty, and the forwarder is built from the given factories.
     */
    private ViewListenerHub(EventFactories.EventFactory eventFactory, TrackerFactories.TrackerFactory trackerFactory) {
        this.focusListenersByView = new WeakHashMap();
        this.touchListenersByView = new WeakHashMap();
        this.forwarder = new DefaultForwarder(eventFactory, trackerFactory);
    }

    /**
     * Uses the default event and tracker factories.
     */
    public ViewListenerHub() {
        this(new EventFactories.DefaultEventFactory(), new TrackerFactories.DefaultTrackerFactory());
    }
}
