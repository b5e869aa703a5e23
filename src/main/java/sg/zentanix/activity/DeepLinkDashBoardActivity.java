/*
 * Hosts the main dashboard. It inflates the dashboard layout, finds the navigation host's
 * NavController, and picks the graph's start destination from a boolean getter that it calls
 * reflectively on a class's static INSTANCE object. A destination listener then keeps the bottom
 * panels visible only on the home and inbox destinations. onNewIntent hands later intents to the
 * same controller as deep links.
 */
package sg.zentanix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import javax.inject.Inject;

import common.ActivityDashboardBinding;
import common.AnalyticsExtensionsKt;
import common.InsetsPolicy;
import common.SystemUiSetup;
import common.SystemUiSetupKt;
import o.BiometricPromptLauncher;
import o.LocalAuthManager;
import o.ReflectionCache;

import sg.zentanix.sp.R;

public final class DeepLinkDashBoardActivity extends Hilt_DeepLinkDashBoardActivity {

    /**
     * Byte source read by decodeString, starting at index offset * 2 + 4.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODED_SEED = 36;

    // hosts: the dashboard's layout (activity_dashboard): its bottom panel and bar are the two panels
    private ActivityDashboardBinding binding;

    @Inject
    public LocalAuthManager localAuthManager;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to a running instance are handled as deep links by the current
        // controller; if no controller is found, the intent is ignored.
        NavController navHostController = findNavController();
        if (navHostController != null)
            navHostController.handleDeepLink(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so the window and any restored fragments are
        // created with it.
        setTheme(R.style.Theme_SGSafeDevices_Main);

        Intent intent = getIntent();
        if (intent != null) {
            // setGraph below reads this intent for deep links, and the Navigation library rebuilds
            // the back stack in a fresh task when NEW_TASK is set; clearing the flag before
            // super.onCreate keeps handling in place.
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        super.onCreate(bundle);

        // System UI configuration applies only on API 31 (Android 12) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SystemUiSetup.INSTANCE.configure(this);
        }
        // Inflated with a null parent and attachToRoot false; the root is attached by
        // setContentView below.
        ActivityDashboardBinding cvDashboardBinding = ActivityDashboardBinding.bind(getLayoutInflater().inflate(R.layout.activity_dashboard, null, false));
        binding = cvDashboardBinding;
        // The bottom container always gets insets with only its second flag set; when the policy
        // allows, the content frame gets all three flags and both bottom views also get the third.
        SystemUiSetupKt.applyWindowInsets(cvDashboardBinding.bottomNavContainer, false, true, false);
        if (InsetsPolicy.INSTANCE.shouldApplyInsets(this)) {
            SystemUiSetupKt.applyWindowInsets(cvDashboardBinding.contentFrame, true, true, true);
            SystemUiSetupKt.applyWindowInsets(cvDashboardBinding.bottomNavContainer, false, false, true);
            SystemUiSetupKt.applyWindowInsets(cvDashboardBinding.bottomNavigation, false, false, true);
        }

        setContentView(cvDashboardBinding.getRoot());
        SystemUiSetupKt.setupSystemBars(this);
        Object[] logArgs = {"setupBottomNavigationBar", "setupBottomNavigationBar called"};
        // The host fragment must exist once setContentView has run; a missing or differently typed
        // fragment leaves the controller null, and onCreate fails with a RuntimeException.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
        if (!(findFragmentById instanceof NavHostFragment)) {
            findFragmentById = null;
        }
        NavHostFragment navControllerFinder = (NavHostFragment) findFragmentById;
        NavController value = navControllerFinder != null ? navControllerFinder.getNavController() : null;
        if (value == null) {
            throw new RuntimeException("NavController is null!");
        }
        NavController navHostController = value;
        attachNavController(navHostController);
        // The listener is registered before setGraph, so the first destination reached already
        // sets panel visibility.
        navHostController.addOnDestinationChangedListener((controller, destination, arguments) -> onDestinationChanged(this, controller, destination));
        // The graph is inflated but not yet set, so its start destination can still be changed.
        NavGraph graph = navHostController.getNavInflater().inflate(R.navigation.main_nav_graph);

        // Looks up the boolean getter reflectively and caches the resolved method.
        boolean booleanValue;
        try {
            float minVolume = AudioTrack.getMinVolume();
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The receiver object is the static INSTANCE field of a class resolved by
            // ReflectionCache.loadClass.
            Object instance = ((Class<?>) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 4,
                    529 - TextUtils.indexOf("", '0', 0, 0))).getField("INSTANCE").get(null);
            try {
                // The cache key is a fixed int. The first call resolves the getter from the name
                // decodeString produces and stores it, and later calls reuse the stored method.
                Object method = ReflectionCache.methodCache.get(-291928669);
                if (method == null) {
                    char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                    int classOffset = Color.rgb(0, 0, 0) + 16777221;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class<?> classRef = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                            529 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                    byte zero = (byte) 0;
                    Object[] nameHolder = new Object[1];
                    decodeString(zero, zero, zero, nameHolder);
                    method = classRef.getMethod((String) nameHolder[0], (Class<?>[]) null);
                    ReflectionCache.methodCache.put(-291928669, method);
                }
                booleanValue = (Boolean) ((Method) method).invoke(instance, (Object[]) null);
            } catch (Throwable e) {
                // Reflection wraps a getter's own exception in InvocationTargetException;
                // rethrowing getCause surfaces the original, and a throwable without a cause
                // passes through unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Writing throw here lets the compiler treat booleanValue as definitely assigned
            // afterwards.
            throw rethrow(thrown);
        }

        // Both start destinations get the same visibility from onDestinationChanged once setGraph
        // navigates, so the listener and this branch agree.
        if (!booleanValue) {
            setPanelVisible(false);
            graph.setStartDestination(R.id.enrollOptionFragment);
        } else {
            setPanelVisible(true);
            graph.setStartDestination(R.id.homeFragment);
        }
        // setGraph with null arguments navigates to the chosen start destination, or to a deep
        // link target found in the intent.
        navHostController.setGraph(graph, null);

        // No guard limits this to the first launch, so the event fires on every onCreate where the
        // launcher reports enabled, including recreation after a configuration change.
        if (BiometricPromptLauncher.INSTANCE.isEnabled(this)) {
            AnalyticsExtensionsKt.trackEventWith(analytics, "misc", "event", "vi_tool_on");
        }
    }

    /**
     * Both bottom views always change together; GONE rather than INVISIBLE lets the content take
     * the freed space.
     */
    private void setPanelVisible(boolean isVisible) {
        if(isVisible){
            binding.bottomNavContainer.setVisibility(View.VISIBLE);
            binding.bottomNavigation.setVisibility(View.VISIBLE);
        }else{
            binding.bottomNavContainer.setVisibility(View.GONE);
            binding.bottomNavigation.setVisibility(View.GONE);

        }

    }

    /**
     * Called from the lambda registered in onCreate. Only homeFragment and inboxFragment show the
     * panels, and every other id, enrollOptionFragment included, hides them.
     */
    public static void onDestinationChanged(DeepLinkDashBoardActivity this$0, NavController controller, NavDestination navDestination) {
        Object[] logArgs = {"current destination", "destination = " + navDestination.getDisplayName() + ", " + ((Object) navDestination.getLabel())};
        int destinationId = navDestination.getId();
        if (destinationId != R.id.homeFragment && destinationId != R.id.inboxFragment) {
            this$0.setPanelVisible(false);

        } else {
            this$0.setPanelVisible(true);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {

        super.attachBaseContext(context);

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    // Rebuilds a member name from ENCODED_BYTES.
    private static void decodeString(short seed, short length, byte offset, Object[] out) {
        byte[] source = ENCODED_BYTES;
        // With all-zero arguments, as onCreate passes them, reading starts at index 4, the first
        // value is 98 and the output holds 3 bytes; each later byte adds source[sourceIndex] - 13
        // to the one before.
        int sourceIndex = offset * 2 + 4;
        int doubledLength = length * 2;
        int value = 98 - seed * 4;
        byte[] decoded = new byte[doubledLength + 3];
        int lastIndex = doubledLength + 2;
        int position;
        if (source == null) {
            value = value + sourceIndex - 13;
            sourceIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == lastIndex) {
                // The hibyte constructor with 0 maps each byte to the char with the same unsigned
                // value, 0 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            value = value + source[sourceIndex] - 13;
            sourceIndex++;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

}
