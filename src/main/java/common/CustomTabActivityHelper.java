package common;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Keeps a screen bound to the browser's Custom Tabs service while it is shown, so that pages the
 * screen is likely to open can be warmed up, and opens pages in a Custom Tab, or through the
 * screen's own fallback where no browser supports Custom Tabs.
 */
public final class CustomTabActivityHelper {

    /** Told when the Custom Tabs service is bound and when the binding is lost. */
    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }

    /** Opens a page some other way (a web view screen) where no Custom Tab can be shown. */
    public interface BrowserCallbacks {
        void openUri(Uri uri);
    }

    private CustomTabsClient client;
    private CustomTabsServiceConnection connection;
    private CustomTabsSession session;
    private ConnectionCallback connectionCallback;

    /**
     * Opens url in a Custom Tab whose toolbar takes the colour toolbarColorRes; without a browser
     * that supports Custom Tabs the page goes to fallback (when there is one).
     */
    public static void openCustomTab(Activity activity, int toolbarColorRes, String url, BrowserCallbacks fallback) {
        Uri uri = Uri.parse(url);
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(uri);
            }
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(activity, toolbarColorRes))
                        .build())
                .build();
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /** Binds activity to the Custom Tabs service of the default browser, once. */
    public void bindCustomTabsService(Activity activity) {
        if (client != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                client.warmup(0L);
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
                session = null;
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsDisconnected();
                }
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    /** Releases the binding that bindCustomTabsService made for activity. */
    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        activity.unbindService(connection);
        client = null;
        session = null;
        connection = null;
    }

    public ConnectionCallback getConnectionCallback() {
        return connectionCallback;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    /** The session with the bound service; null while no service is bound. */
    public CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    /**
     * Tells the browser that uri (and the pages in otherLikelyBundles) will likely be opened next;
     * false while no service is bound.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        CustomTabsSession customTabsSession = getSession();
        return customTabsSession != null && customTabsSession.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }
}
