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

import o.AnalyticsTracker;
import o.B;
import o.BaseActivity;
import o.BiometricPromptLauncher;
import o.DeepLinkDashBoardBinding;
import o.DeepLinkDestinationListener;
import o.HI;
import o.HM;
import o.HU;
import o.HY;
import o.HZ;
import o.IR;
import o.LocalAuthManager;
import o.ReflectionCache;
import o.ThemeProvider;
import o.ViewInsetsHelper;
import o.aOZ;
import o.zV;

import sg.zentanix.sp.R;

public final class DeepLinkDashBoardActivity extends BaseActivity {

    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODED_SEED = 36;

    private DeepLinkDashBoardBinding binding;

    @aOZ
    public LocalAuthManager localAuthManager;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HI navHostController = getNavController();
        if (navHostController != null)
            navHostController.Ur_(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(2132082702);

        Intent intent = getIntent();
        if (intent != null) {
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        super.onCreate(bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            zV.b.Ec_(this);
        }
        DeepLinkDashBoardBinding cvDashboardBinding = DeepLinkDashBoardBinding.bind(getLayoutInflater().inflate(2131558429, null, false));
        binding = cvDashboardBinding;
        ViewInsetsHelper.applyInsets$default(cvDashboardBinding.primaryPanel, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false, false, 262110, null);
        if (ThemeProvider.INSTANCE.shouldApplyInsets(this)) {
            ViewInsetsHelper.applyInsets$default(cvDashboardBinding.insetContainer, false, true, false, true, false,
                    false, false, false, false, false, false, false, false, false, false, false, false, 262122, null);
            ViewInsetsHelper.applyInsets$default(cvDashboardBinding.primaryPanel, false, false, false, false, true,
                    false, false, false, false, false, false, false, false, false, false, false, false, 262090, null);
            ViewInsetsHelper.applyInsets$default(cvDashboardBinding.secondaryPanel, false, false, false, false, false,
                    false, false, false, false, false, false, false, false, false, false, false, false, 262122, null);
        }

        setContentView(cvDashboardBinding.rootView);
        B.a(this, null, null, 3, null);
        Object[] logArgs = {"setupBottomNavigationBar", "setupBottomNavigationBar called"};
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(2131362555);
        if (!(findFragmentById instanceof IR)) {
            findFragmentById = null;
        }
        IR navControllerFinder = (IR) findFragmentById;
        HI value = navControllerFinder != null ? (HZ) navControllerFinder.ciP.getValue() : null;
        if (value == null) {
            throw new RuntimeException("NavController is null!");
        }
        HI navHostController = value;
        attachNavController(navHostController);
        navHostController.c(new DeepLinkDestinationListener(this));
        HU graph = ((HY) navHostController.cai.getValue()).fW(R.navigation.main_nav_graph);

        // Looks up the boolean getter reflectively and caches the resolved method.
        boolean booleanValue;
        try {
            float minVolume = AudioTrack.getMinVolume();
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object instance = ((Class<?>) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 4,
                    529 - TextUtils.indexOf("", '0', 0, 0))).getField("INSTANCE").get(null);
            try {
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
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        if (!booleanValue) {
            setPanelVisible(false);
            graph.ga(2131362849);
        } else {
            setPanelVisible(true);
            graph.ga(2131362329);
        }
        navHostController.Uv_(graph, null);

        if (BiometricPromptLauncher.isBiometricEnabled(this)) {
            AnalyticsTracker.trackEvent(analytics, "misc", "event", "vi_tool_on");
        }
    }

    private void setPanelVisible(boolean isVisible) {
        if(isVisible){
            binding.primaryPanel.setVisibility(View.VISIBLE);
            binding.secondaryPanel.setVisibility(View.VISIBLE);
        }else{
            binding.primaryPanel.setVisibility(View.GONE);
            binding.secondaryPanel.setVisibility(View.GONE);

        }

    }

    public static void onDestinationChanged(DeepLinkDashBoardActivity this$0, HI controller, HM navDestination) {
        Object[] logArgs = {"current destination", "destination = " + navDestination.getDisplayName() + ", " + ((Object) navDestination.getLabel())};
        int destinationId = navDestination.getId();
        if (destinationId != 2131362328 && destinationId != 2131362349) {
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
        throw (T) thrown;
    }

}
