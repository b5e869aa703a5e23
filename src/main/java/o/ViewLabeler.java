/*
 * Tracks views as ViewKey entries in two static sets, one for input keys and one for the rest.
 * Each key's position in its set at creation becomes its pointerPath. toString caches a label per
 * key hash in a shared map, built from the view's resource id entry name. visibleViews returns
 * input keys whose view is visible and whose label is already cached, and clear empties all three
 * collections.
 */
package o;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ViewLabeler {
    /**
     * Splits a resource name of the form package:id/entry; for example, app:id/email yields email,
     * while ids in the android package keep the full name.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("^(.*):id/(.*)$");
    private static final Set<ViewKey> activeViews = new CopyOnWriteArraySet();
    private static final Set<ViewKey> inactiveViews = new CopyOnWriteArraySet();
    /**
     * Keyed by the key's hash as a string, or 17 when its view is gone; the first label stored
     * wins.
     */
    private static final Map<String, String> labels = new ConcurrentHashMap();

    static final class ViewKey {
        private String caption;
        Kind kind;
        private int pointerPath;
        int textLength;
        ViewRef viewRef;

        enum Kind {
            VIEW,
            CAPTCHA_PLAYER_CONTROL,
            CAPTCHA_PLAYER_INPUT
        }

        ViewKey(View view) {
            int length = 0;
            this.viewRef = new ViewRef(view, (byte) 0);
            this.kind = Kind.VIEW;
            // kind was just set to VIEW, so only the VIEW branch runs here.
            switch (this.kind) {
                case VIEW:
                    if (isInput() && this.viewRef.view.get() != null) {
                        length = ((TextView) this.viewRef.view.get()).getText().length();
                    }
                    break;
                default:
                    break;
            }
            this.textLength = length;
            // Registration comes last because isInput and hashCode need viewRef and kind set.
            this.pointerPath = ViewLabeler.register(this);
        }

        final boolean isInput() {
            switch (this.kind) {
                case VIEW:
                    return this.viewRef.view.get() instanceof EditText;
                case CAPTCHA_PLAYER_CONTROL:
                    return false;
                case CAPTCHA_PLAYER_INPUT:
                    return true;
                default:
                    return false;
            }
        }

        private String label() {
            String str = isInput() ? "ndiprinput" : "ndiprcontrol";
            switch (this.kind) {
                case VIEW:
                    // Prefix plus position, used only when the resource lookup throws; for
                    // example, an input at position 3 gets ndiprinput3.
                    String str2 = str + this.pointerPath;
                    try {
                        ViewRef ref = this.viewRef;
                        // Without resources the name is empty, fails the pattern and becomes the
                        // label itself.
                        String resourceName = ref.resources != null ? ref.resources.getResourceName(ref.id) : "";
                        Matcher matcher = ViewLabeler.ID_PATTERN.matcher(resourceName);
                        return (!matcher.find() || matcher.group(1).equals("android")) ? resourceName : matcher.group(2);
                    } catch (android.content.res.Resources.NotFoundException e) {
                        return str2;
                    }
                default:
                    // Other kinds use their caption, and a null or empty caption gives null.
                    if (this.caption == null || this.caption.isEmpty()) {
                        return null;
                    }
                    return this.caption;
            }
        }

        @Override
        public final int hashCode() {
            int hashCode;
            switch (this.kind) {
                case VIEW:
                    // Uses the view hash captured at creation, so it stays fixed after the view is
                    // collected.
                    hashCode = this.viewRef.hash;
                    break;
                case CAPTCHA_PLAYER_CONTROL:
                case CAPTCHA_PLAYER_INPUT:
                    if (label() != null) {
                        hashCode = label().hashCode();
                        break;
                    }
                    hashCode = 0;
                    break;
                default:
                    hashCode = 0;
                    break;
            }
            // The offset makes a key with no hash or caption hash to 17, matching the 17 used for
            // missing views.
            return hashCode + 17;
        }

        @Override
        public final String toString() {
            switch (this.kind) {
                case VIEW:
                    String valueOf = (this.viewRef == null || this.viewRef.view.get() == null) ? "17" : String.valueOf(hashCode());
                    if (!ViewLabeler.labels().containsKey(valueOf)) {
                        ViewLabeler.labels().put(valueOf, label());
                    }
                    return (String) ViewLabeler.labels().get(valueOf);
                case CAPTCHA_PLAYER_CONTROL:
                case CAPTCHA_PLAYER_INPUT:
                    return this.caption;
                default:
                    return this.caption;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ViewKey)) {
                return false;
            }
            ViewKey viewKey = (ViewKey) obj;
            // Equality compares only hash and kind, so two views whose hashes collide count as one
            // key.
            return viewKey.hashCode() == hashCode() && viewKey.kind == this.kind;
        }
    }

    static final class ViewRef {
        int hash;
        int id;
        android.content.res.Resources resources;
        WeakReference<View> view;

        private ViewRef(View view) {
            // Weakly held so tracking does not keep the view alive; id, resources and hash are
            // copied now and outlive it.
            this.view = new WeakReference<>(view);
            if (view != null) {
                this.id = view.getId();
                this.resources = view.getResources();
                this.hash = view.hashCode();
            }
        }

        ViewRef(View view, byte b) {
            this(view);
        }
    }

    // Adds the key to its set and returns its position there
    static int register(ViewKey viewKey) {
        // The set is chosen from isInput at this moment.
        Set<ViewKey> set = viewKey.isInput() ? activeViews : inactiveViews;
        // An equal key already present is not added again, and the loop then returns that existing
        // key's position. CopyOnWriteArraySet iterates in insertion order, so with two keys
        // present a new one gets 2.
        set.add(viewKey);
        int i = 0;
        for (ViewKey other : set) {
            if (other.equals(viewKey)) {
                return i;
            }
            i++;
        }
        // Reached only if the key is gone before the loop finds it.
        return 0;
    }

    static List<ViewKey> visibleViews() {
        ArrayList<ViewKey> arrayList = new ArrayList<>();
        for (ViewKey next : activeViews) {
            boolean include = false;
            // A VIEW key whose view was collected is no longer an EditText, so it is skipped.
            if (next.isInput()) {
                String str = "17";
                ViewRef viewRef = next.viewRef;
                if (viewRef != null && viewRef.view.get() != null) {
                    str = String.valueOf(next.hashCode());
                }
                switch (next.kind) {
                    case VIEW:
                        boolean visible;
                        switch (next.kind) {
                            case VIEW:
                                View view = next.viewRef.view.get();
                                visible = view != null && view.getVisibility() == View.VISIBLE;
                                break;
                            default:
                                visible = true;
                                break;
                        }
                        // Requires a label cached by toString under this key's hash string.
                        if (visible && labels().containsKey(str)) {
                            include = true;
                        }
                        break;
                    // Keys of other kinds are included without these checks.
                    default:
                        include = true;
                        break;
                }
            }
            if (include) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    static Map labels() {
        return labels;
    }

    public static void clear() {
        activeViews.clear();
        inactiveViews.clear();
        labels.clear();
    }
}
