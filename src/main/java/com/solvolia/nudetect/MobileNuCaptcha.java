/*
 * Builds one HTML page from captcha markup, CSS and script, loads it into a JavaScript-enabled
 * CaptchaWebView on the context's main looper, and gathers what the page reports back through
 * three JavaScript bridges. load assembles the page with buildHtml, creates and wires the view
 * only once, and on a reload clears the captured state and blanks the view through reset first.
 * SdkListener records token, type, index and the answer key, and InputListener stores an answer
 * only under that key, so the SDK message must arrive before input can be captured. IprListener
 * turns page events into NuDetectSDK calls, and the loaded flag hides the view from getWebPlayer
 * until the posted load has run.
 */
package com.solvolia.nudetect;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import o.RelativeCornerSize;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileNuCaptcha {

    // JavaScript interface names
    private static final String SDK_LISTENER = "nuCaptchaSDKListener";
    private static final String INPUT_LISTENER = "nuCaptchaInputListener";
    private static final String IPR_LISTENER = "nuCaptchaIPRListener";

    /**
     * Held weakly so this object does not keep the Context alive; load and reset check for a
     * cleared reference, and load reports that case like any other failure.
     */
    private WeakReference<Context> contextRef;

    MobileNuCaptchaType type;

    String answer = "";

    Integer index;

    String token;

    private CaptchaWebView webView;

    /**
     * Written inside runnables posted to the main looper and by reset, while getWebPlayer may read
     * it from another thread.
     */
    private AtomicBoolean loaded;

    /**
     * InputListener accepts only the message key equal to this value; while it is null no key
     * matches, so no answer is recorded.
     */
    private String answerId;

    /**
     * Loading starts immediately, so the callback may fire before the constructor returns
     * (failure) or later on the main thread (success).
     */
    MobileNuCaptcha(Context context, String captchaHtml, String captchaCss, String captchaScript, CompletionHandler<Void> callback) {
        contextRef = new WeakReference<>(context);

        loaded = new AtomicBoolean(false);

        load(captchaHtml, captchaCss, captchaScript, callback);
    }


    /* getWebPlayer - returns the web view which contains the captcha content,
     *   or null until the content has been loaded.
    */
    public CaptchaWebView getWebPlayer() {

        if (!loaded.get()) {
            return null;
        }

        return webView;
    }

    /**
     * Every outcome calls the callback with null: failures synchronously on the calling thread,
     * success after the page is posted, so the argument never tells them apart.
     */
    final void load(String captchaHtml, String captchaCss, String captchaScript, CompletionHandler<Void> callback) {

        // A reload drops the previous captcha's token, index, type and answer key; reset posts its
        // blank page before the new page is posted below, so on the same looper the blank load
        // runs first and the new content then replaces it.
        if (webView != null) {
            answer = "";
            token = null;
            index = null;
            type = null;
            answerId = null;

            reset();
        }

        String html = buildHtml(captchaHtml, captchaCss, captchaScript);
        if (html == null) {
            if (callback != null) {
                callback.onComplete(null);
            }
            return;
        }

        if (contextRef == null) {
            if (callback != null) {
                callback.onComplete(null);
            }

            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            if (callback != null) {
                callback.onComplete(null);
            }
            return;
        }

        // Reloads reuse the existing view and its bridges, so addJavascriptInterface is called
        // only once per view.
        if (webView == null) {
            webView = createWebView(context);
            webView = registerInterfaces(webView);
        }

        // The page load runs on the main looper, and loaded turns true only after it, so
        // getWebPlayer returns null until this runnable has executed.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                loaded.set(true);

                if (callback != null) {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Any null part makes this return null, which load treats as failure; the CSS goes in the
     * head, and the script follows the markup at the end of the body, so it runs after that markup
     * is parsed.
     */
    private static String buildHtml(String captchaHtml, String captchaCss, String captchaScript) {
        if (captchaHtml == null || captchaCss == null || captchaScript == null) {
            return null;
        }

        StringBuilder html = new StringBuilder();

        html.append("<!DOCTYPE html>\n");
        html.append("<html>");

        html.append("<head>").append("\n");
        // Fixes the scale at 1.0 and disables user scaling, matching the zoom settings turned off
        // in createWebView.
        html.append("<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">").append("\n\n");
        html.append("<style>body {margin:0px; padding: 0;}</style>").append("\n");
        html.append(captchaCss).append("</head>");

        html.append("<body>").append(captchaHtml).append("\n");
        html.append("<script>").append("\n");
        html.append(captchaScript).append("\n");
        html.append("</script>").append("\n");
        html.append("</body>");

        html.append("</html>");

        return html.toString();
    }

    private CaptchaWebView createWebView(Context context) {
        // Assigns the field as well as returning it, so the caller's reassignment of webView
        // stores the same object.
        webView = new CaptchaWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(false);

        return webView;
    }

    /**
     * The page reaches each bridge by its registered name and calls postMessage with a JSON
     * string.
     */
    private CaptchaWebView registerInterfaces(CaptchaWebView webView) {
        // data
        webView.addJavascriptInterface(new SdkListener(), SDK_LISTENER);
        webView.addJavascriptInterface(new InputListener(), INPUT_LISTENER);

        // events
        webView.addJavascriptInterface(new IprListener(), IPR_LISTENER);

        return webView;
    }

    /**
     * The blank page is posted only when both the context and the view exist, but loaded is
     * cleared at once in every case, so getWebPlayer returns null before the blank page is shown.
     */
    private void reset() {
        if (contextRef != null) {
            if (webView != null) {
                // Clear out the WebView content
                Context context = contextRef.get();
                if (context != null) {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                            }
                        }
                    });
                }
            }
        }

        loaded.set(false);
    }


    abstract class JsListener {

        @JavascriptInterface
        public void postMessage(String value) {

            // Text that is not a JSON object, or a JSONException thrown by handle, is swallowed;
            // keys handled before the exception keep their new values.
            try {
                JSONObject json = new JSONObject(value);

                handle(json);
            } catch (JSONException e) {
                // malformed messages are ignored
            }
        }

        abstract void handle(JSONObject json) throws JSONException;
    }

    final class SdkListener extends JsListener {

        // Stores the token, index, type and answer key reported by the captcha page
        @Override
        final void handle(JSONObject json) throws JSONException {
            Iterator<String> itr = json.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                // Unknown keys are ignored and a repeated message overwrites earlier values; a
                // non-numeric index throws JSONException, which stops the loop and skips the keys
                // not yet visited.
                switch (key) {
                    case "token":
                        token = json.getString(key);
                        break;
                    case "type":
                        try {
                            String value = json.getString(key);
                            // Text other than "VIDEO" or "AUDIO" makes fromString return null,
                            // which leaves type null.
                            type = MobileNuCaptchaType.fromString(value);
                        } catch (IllegalArgumentException e) {
                            type = null;
                        }
                        break;
                    case "answerID":
                        answerId = json.getString(key);
                        break;
                    case "index":
                        index = json.getInt(key);
                        break;
                }
            }
        }
    }

    final class InputListener extends JsListener {

        // Handle the data passed from captcha web page
        // It will be used as the answer for captcha
        @Override
        final void handle(JSONObject json) throws JSONException {
            Iterator<String> itr = json.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                // Example: after SdkListener sets answerId to "a1", the message {"a1":"xyz"} sets
                // answer to "xyz", and every other key in the message is ignored.
                if (key.equals(answerId)) {
                    String value = json.getString(key);
                    if (value != null) {
                        answer = value;
                    } else {
                        answer = "";
                    }
                }
            }
        }
    }

    final class IprListener extends JsListener {

        // Forwards events from the captcha page to the SDK
        @Override
        final void handle(JSONObject json) throws JSONException {

            // Each key is an element identifier and its value is the event name; keys are
            // processed independently, one SDK call each.
            Iterator<String> itr = json.keys();
            while (itr.hasNext()) {
                String eventIdentifier = itr.next();
                String eventValue = json.getString(eventIdentifier);
                if (eventValue == null || eventIdentifier == null) {
                    continue;
                }

                // Any value other than focus, blur or keydown keeps this touch-event default; for
                // example "click" stays NDS_EVENT_TOUCH_EVENT.
                NuDetectSDK.restart event = NuDetectSDK.restart.NDS_EVENT_TOUCH_EVENT;

                switch (eventValue) {

                    case "focus":
                        event = NuDetectSDK.restart.NDS_EVENT_FORM_FIELD_FOCUS;
                        break;

                    case "blur":
                        event = NuDetectSDK.restart.NDS_EVENT_FORM_FIELD_BLUR;
                        break;

                    case "keydown":
                        event = NuDetectSDK.restart.NDS_EVENT_KEY_DOWN;
                        break;

                    default:
                        break;
                }

                // Touch events are filed as CAPTCHA_PLAYER_CONTROL and focus, blur and keydown as
                // CAPTCHA_PLAYER_INPUT; for example {"answer":"focus"} gives
                // NDS_EVENT_FORM_FIELD_FOCUS with CAPTCHA_PLAYER_INPUT.
                RelativeCornerSize.restart.dismissCampaign category = (event == NuDetectSDK.restart.NDS_EVENT_TOUCH_EVENT)
                        ? RelativeCornerSize.restart.dismissCampaign.CAPTCHA_PLAYER_CONTROL
                        : RelativeCornerSize.restart.dismissCampaign.CAPTCHA_PLAYER_INPUT;

                RelativeCornerSize.restart payload = new RelativeCornerSize.restart(eventIdentifier, category);

                NuDetectSDK nuDetectSDK = NuDetectSDK.getInstance();

                // The payload carries the element identifier and category, wrapped in a
                // one-element array for the SDK call.
                nuDetectSDK.dismissCampaign(NuDetectSDK.clearPrivateUserAttributes(event), new Object[]{payload}, true);
            }
        }
    }
}
