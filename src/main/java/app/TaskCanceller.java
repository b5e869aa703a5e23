/*
 * Removes a managed task from its manager's registry when run, and holds static helpers for
 * reading text streams, joining values, fetching an HTTPS URL with cookies from a CookieManager,
 * summing string lengths and trimming host names down to one dot. fetch drives the network path:
 * it opens the connection, sends stored cookies, calls getInputStream, saves Set-Cookie headers
 * through storeCookies, then reads the body with readStream. The nested TextViewHelper hands
 * method-bridge calls to the manager's executor and updates TextView content. Attrs holds
 * attribute arrays with index constants that name positions in them.
 */
package app;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spanned;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class TaskCanceller implements Runnable {
    public TaskManager owner;
    public ManagedTask task;

    public TaskCanceller(TaskManager owner2, ManagedTask task2) {
        this.owner = owner2;
        this.task = task2;
    }

    // Removes the task from both of the manager's task collections.
    @Override
    public final void run() {
        // Both fields are read when run executes rather than at construction, so reassigning the
        // public fields beforehand changes which manager and task are used.
        TaskManager taskManager = this.owner;
        ManagedTask managedTask = this.task;
        TaskManager.Registry registry = taskManager.registry;
        registry.pendingTasks.remove(managedTask);
        registry.activeTasks.remove(managedTask);
    }

    /**
     * Leaves owner and task null, so both must be assigned before run is called.
     */
    public TaskCanceller() {}

    private static String readStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = null;
        String ret;
        try {
            // InputStreamReader without a charset decodes with the platform default charset.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            int BUFFER_SIZE = 65535;
            char[] buffer = new char[BUFFER_SIZE];
            // Stops after this many chunks even if the stream has more data.
            int maxReads = 2048;
            int numRead;
            int readCount = 0;
            // The cap counts read calls, not characters, so at most 2048 × 65535 characters are
            // kept; a read may return fewer than 65535.
            while (readCount < maxReads && (numRead = bufferedReader.read(buffer, 0, BUFFER_SIZE)) != -1) {
                sb.append(buffer, 0, numRead);
                readCount++;
            }
            ret = sb.toString();
        } catch (Throwable th) {
            // Closing the BufferedReader also closes the wrapped InputStream, on both the failure
            // path and the normal path below.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            throw th;
        }
        bufferedReader.close();
        return ret;
    }

    /**
     * Puts the separator only between items, e.g. join(", ", [a, b, c]) gives "a, b, c"; an empty
     * iterable gives "", and null items append as "null".
     */
    public static String join(CharSequence charSequence, Iterable<?> iterable) {
        boolean first = true;
        StringBuilder stringBuilder = new StringBuilder();
        for (Object next : iterable) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append(charSequence);
            }
            stringBuilder.append(next);
        }
        return stringBuilder.toString();
    }

    public static String fetch(CookieManager cookieManager, URL url, int i) throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        try {
            // The cast requires an https URL; any other connection type throws ClassCastException,
            // which the outer catch rethrows.
            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            try {
                // If building the custom factory throws either exception, the connection keeps its
                // default SSL socket factory.
                httpsURLConnection.setSSLSocketFactory(new TlsSocketFactory());
            } catch (NoSuchAlgorithmException e) {
            } catch (KeyManagementException e2) {
            }
            // A value of zero or below leaves both timeouts at the connection's defaults; a
            // positive value is used in milliseconds for connect and read alike.
            if (i > 0) {
                httpsURLConnection.setConnectTimeout(i);
                httpsURLConnection.setReadTimeout(i);
            }
            httpsURLConnection.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent());
            CookieStore cookieStore = cookieManager.getCookieStore();
            URI uri = null;
            try {
                // If the URL cannot be converted, uri stays null, so no cookies are sent and none
                // are stored from the response.
                uri = url.toURI();
            } catch (URISyntaxException e3) {
            }
            List<HttpCookie> cookies = null;
            if (uri != null) {
                cookies = cookieStore.get(uri);
            }
            if (cookies != null && cookies.size() > 0) {
                String cookieList;
                if (cookies == null || cookies.isEmpty()) {
                    cookieList = "";
                } else {
                    Iterator<HttpCookie> it = cookies.iterator();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the cookies' string forms with "; ", e.g. two cookies a=1 and b=2 give
                    // "a=1; b=2"; the earlier size check guarantees next() has an element on the
                    // first pass.
                    while (true) {
                        stringBuilder.append(it.next());
                        if (!it.hasNext()) {
                            break;
                        }
                        stringBuilder.append("; ");
                    }
                    cookieList = stringBuilder.toString();
                }
                httpsURLConnection.setRequestProperty("Cookie", cookieList);
            }
            // getInputStream sends the request, so the response headers that storeCookies reads
            // exist only after this call.
            InputStream inputStream = httpsURLConnection.getInputStream();
            storeCookies(httpsURLConnection, cookieStore, uri);
            String instream = readStream(inputStream);
            // The connection is disconnected on success here and on any failure in the catch
            // below.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            return instream;
        } catch (Throwable th) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
    }

    /**
     * Each Set-Cookie header may hold several cookies, and all of them are added under the request
     * URI; HttpCookie.parse throws IllegalArgumentException on a header it cannot parse.
     */
    private static void storeCookies(HttpsURLConnection httpsURLConnection, CookieStore cookieStore, URI uri) {
        Map<String, List<String>> headerFields = httpsURLConnection.getHeaderFields();
        List<String> list = headerFields != null ? headerFields.get("Set-Cookie") : null;
        if (list != null && uri != null) {
            for (String header : list) {
                for (HttpCookie httpCookie : HttpCookie.parse(header)) {
                    cookieStore.add(uri, httpCookie);
                }
            }
        }
    }

    /**
     * A null list counts as 0, e.g. ["ab", "cde"] gives 5.
     */
    public static int totalLength(List<String> list) {
        if (list == null) {
            return 0;
        }
        int total = 0;
        for (String str : list) {
            total += str.length();
        }
        return total;
    }

    // Drops leading labels until only one dot is left, e.g. a.b.example.com -> example.com.
    public static String trimDots(String str) {
        if (str == null) {
            return "";
        }
        while (true) {
            // Counts dots by comparing lengths before and after removing them, e.g. "example.com"
            // has one dot and is returned as is.
            boolean isSingleStageSubdomain = str != null && str.length() - str.replace(".", "").length() == 1;
            if (isSingleStageSubdomain) {
                return str;
            }
            String[] split = str.split("\\.", 2);
            // A string with no dots, such as "localhost", yields a single part and is returned
            // unchanged.
            if (split.length <= 1) {
                return str;
            }
            str = split[1];
        }
    }

    public static final class TextViewHelper implements MethodBridge.Handler {
        public TaskManager owner;

        public TextViewHelper(TaskManager taskManager) {
            this.owner = taskManager;
        }

        @Override
        public final Object handle(MethodBridge.Call call) {
            TaskManager taskManager = this.owner;
            taskManager.executor.execute(new Triggers.TriggerRunnable(taskManager, call));
            return "triggerAf";
        }

        public TextViewHelper() {}

        public static void applyCompoundDrawables(TextView textView, Drawable drawable) {
            // Below API 17 the drawable goes in the absolute left slot; from API 17 it goes in the
            // start slot, which is the right side in right-to-left layouts.
            if (Build.VERSION.SDK_INT < 17) {
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its intrinsic size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                Drawable[] compoundDrawables = textView.getCompoundDrawables();
                // Only the first slot is replaced; the top, right and bottom drawables are passed
                // back unchanged, and a null drawable clears the first slot.
                textView.setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
                return;
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            Drawable[] relativeCompoundDrawables = textView.getCompoundDrawablesRelative();
            textView.setCompoundDrawablesRelative(drawable, relativeCompoundDrawables[1], relativeCompoundDrawables[2], relativeCompoundDrawables[3]);
        }

        public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
            boolean z = true;
            CharSequence text = textView.getText();
            // Skips the update when both refer to the same object, or when the new value is null
            // and the current text is empty.
            if (charSequence != text && (charSequence != null || text.length() != 0)) {
                if (charSequence instanceof Spanned) {
                    // A Spanned value is compared with equals, so span differences can count as a
                    // change.
                    if (charSequence.equals(text)) {
                        z = false;
                    }
                } else if (charSequence == null || text == null) {
                    if (!(charSequence == null && text == null)) {
                        z = true;
                    }
                } else {
                    // Plain sequences are compared by length, then character by character, e.g.
                    // "abc" against "abd" differs at index 2 and triggers setText.
                    int length = charSequence.length();
                    if (length != text.length()) {
                        z = true;
                    } else {
                        z = false;
                        for (int i = 0; i < length; i++) {
                            if (charSequence.charAt(i) != text.charAt(i)) {
                                z = true;
                            }
                        }
                    }
                }
                if (z) {
                    textView.setText(charSequence);
                }
            }
        }
    }

    /**
     * Each index constant names a position in the array with the same prefix, e.g.
     * CONTAINER_ENTER_FADE_DURATION = 4 matches enterFadeDuration at index 4 of CONTAINER_ATTRS,
     * and TRANSITION_FROM_ID = 2 matches fromId in TRANSITION_ATTRS.
     */
    public static final class Attrs {
        public static final int STATE_LIST_VISIBLE = 1;
        public static final int TRANSITION_DRAWABLE = 0;
        public static final int STATE_LIST_EXIT_FADE_DURATION = 5;
        public static final int TRANSITION_REVERSIBLE = 3;
        /**
         * CONTAINER_ATTRS and STATE_LIST_ATTRS list the same six attributes in the same order, so
         * their index constants have equal values.
         */
        public static final int[] CONTAINER_ATTRS = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        public static final int CONTAINER_EXIT_FADE_DURATION = 5;
        public static final int[] TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
        public static final int STATE_LIST_ENTER_FADE_DURATION = 4;
        public static final int[] STATE_LIST_ATTRS = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        public static final int[] DRAWABLE_ITEM_ATTRS = {android.R.attr.drawable};
        /**
         * KEYED_ITEM_ID = 0 and KEYED_ITEM_DRAWABLE = 1 follow this order, and
         * DRAWABLE_ITEM_DRAWABLE = 0 is the single entry of DRAWABLE_ITEM_ATTRS.
         */
        public static final int[] KEYED_ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
        public static final int CONTAINER_CONSTANT_SIZE = 3;
        public static final int CONTAINER_DITHER = 0;
        public static final int STATE_LIST_DITHER = 0;
        public static final int STATE_LIST_VARIABLE_PADDING = 2;
        public static final int STATE_LIST_CONSTANT_SIZE = 3;
        public static final int KEYED_ITEM_ID = 0;
        public static final int TRANSITION_FROM_ID = 2;
        public static final int CONTAINER_VISIBLE = 1;
        public static final int TRANSITION_TO_ID = 1;
        public static final int CONTAINER_VARIABLE_PADDING = 2;
        public static final int CONTAINER_ENTER_FADE_DURATION = 4;
        public static final int KEYED_ITEM_DRAWABLE = 1;
        public static final int DRAWABLE_ITEM_DRAWABLE = 0;
    }
}
