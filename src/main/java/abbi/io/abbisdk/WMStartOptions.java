/*
 * Holds the settings a caller gathers before starting the SDK: the app key and secret, a host
 * Activity or Application, user and language details, proxy and self-hosted endpoints, and
 * optional listeners. Values are filled in through setters after construction and read back
 * through getters, and nothing is validated here. The Activity, Application and listeners are held
 * through weak references, so their getters return null if the value was never set or has been
 * garbage collected. The boxed Boolean and Long fields stay null until their setter runs, which
 * lets readers tell "not specified" apart from false or zero.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WMStartOptions {
	private String mAppKey;
	private String mAppSecret;
	private String mUserId;
	private ABBIFlags mApplicationType;
	private String mLanguage;
	private String mProxyGatewayURL;
	/**
	 * Starts at WM_PROXY_OPTION_MODE_ALL rather than null, although setProxyGatewayMode can still
	 * overwrite it with null.
	 */
	private WMProxyOptionMode mProxyGatewayMode = WMProxyOptionMode.WM_PROXY_OPTION_MODE_ALL;
	private String mSelfHostedURL;
	/**
	 * Null means never set; power mode and session timeout below follow the same rule, and their
	 * primitive setters can never put them back to null.
	 */
	private Boolean mIsAutomationEnabled = null;
	private boolean mAcceptSelfSignedCertificate = false;
    private Boolean mIsPowerModeEnabled = null;
    private Long mSessionTimeout = null;
	/**
	 * Weak references keep these options from holding the Activity, Application or listeners in
	 * memory.
	 */
	private WeakReference<WMListeners.WMAnalyticsListener> mAnalyticsListener;
	private WeakReference<Activity> mActivity;
	private WeakReference<Application> mApp;
	private WeakReference<ABBI.WMCampaignInfoListener> mCampaignInfoListener;
	private List<String> mEventFilters;

	/**
	 * Only the Activity is stored, so getApp returns null for options built this way; the other
	 * constructor does the reverse.
	 */
	public WMStartOptions(String appKey, String appSecret, Activity activity) {
		this.mAppKey = appKey;
		this.mAppSecret = appSecret;
		this.mActivity = new WeakReference<Activity>(activity);
	}

	public WMStartOptions(String appKey, String appSecret, Application application) {
		this.mAppKey = appKey;
		this.mAppSecret = appSecret;
		this.mApp = new WeakReference<Application>(application);
	}

	public Activity getActivity() {
		// Returns null both when no Activity was supplied and when it has already been collected.
		return (null != mActivity) ? mActivity.get() : null;
	}

	public WMListeners.WMAnalyticsListener getAnalyticsListener() {
		return (null != mAnalyticsListener) ? mAnalyticsListener.get() : null;
	}

	public Application getApp() {
		return (null != mApp) ? mApp.get() : null;
	}

	public String getAppKey() {
		return mAppKey;
	}

	public String getAppSecret() {
		return mAppSecret;
	}

	public ABBIFlags getApplicationType() {
		return mApplicationType;
	}

	public Boolean getAutomationEnabled() {
		return mIsAutomationEnabled;
	}

	public ABBI.WMCampaignInfoListener getCampaignInfoListener() {
		return (null != mCampaignInfoListener) ? mCampaignInfoListener.get() : null;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter these options; the result
	 * is null until setEventFilters is called.
	 */
	public List<String> getEventFilters() {
		return mEventFilters;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public WMProxyOptionMode getProxyGatewayMode() {
		return mProxyGatewayMode;
	}

	public String getProxyGatewayURL() {
		return mProxyGatewayURL;
	}

	public String getSelfHostedURL() {
		return mSelfHostedURL;
	}

	public Long getSessionTimeout() {
		return mSessionTimeout;
	}

	public String getUserId() {
		return mUserId;
	}

	public Boolean isPowerModeEnabled() {
		return mIsPowerModeEnabled;
	}

	public void setAcceptSelfSignedCertificate(boolean mAcceptSelfSignedCertificate) {
		this.mAcceptSelfSignedCertificate = mAcceptSelfSignedCertificate;
	}

	public void setAnalyticsListener(WMListeners.WMAnalyticsListener listener) {
		this.mAnalyticsListener = new WeakReference<WMListeners.WMAnalyticsListener>(listener);
	}

	public void setApplicationType(ABBIFlags applicationType) {
		this.mApplicationType = applicationType;
	}

	public void setAutomationEnabled(boolean isAutomationEnabled) {
		this.mIsAutomationEnabled = isAutomationEnabled;
	}

	public boolean shouldAcceptSelfSignedCertificate() {
		return this.mAcceptSelfSignedCertificate;
	}

	public void setCampaignInfoListener(ABBI.WMCampaignInfoListener listener) {
		this.mCampaignInfoListener = new WeakReference<ABBI.WMCampaignInfoListener>(listener);
	}

	public void setEventFilters(List<String> eventFilters) {
		// Copies the caller's list so later edits to it have no effect here; a null argument makes
		// the ArrayList constructor throw NullPointerException.
		this.mEventFilters = new ArrayList<String>(eventFilters);
	}

	public void setLanguage(String language) {
		this.mLanguage = language;
	}

    public void setPowerModeEnabled(boolean isPowerModeEnabled) {
        this.mIsPowerModeEnabled = isPowerModeEnabled;
    }

	public void setProxyGatewayMode(WMProxyOptionMode mode) {
		this.mProxyGatewayMode = mode;
	}

	public void setProxyGatewayURL(String url) {
		this.mProxyGatewayURL = url;
	}

	public void setSelfHostedURL(String url) {
		this.mSelfHostedURL = url;
	}

    public void setSessionTimeout(long sessionTimeout) {
        this.mSessionTimeout = sessionTimeout;
    }

	public void setUserId(String userId) {
		this.mUserId = userId;
	}
}
