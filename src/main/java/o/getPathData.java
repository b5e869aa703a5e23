/*
 * Parcelable holder for a request record: a version and type, a package name, an account and
 * binder, scopes, a Bundle, two Feature arrays, flags and an extra string. Writing and reading a
 * Parcel are both done in getBundle, through writeToParcel and CREATOR. The full constructor takes
 * every field. The public constructor fills in only the version fields, the type, onTransact and
 * the extra string.
 */
package o;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;

public final class getPathData extends FragmentStateAdapter$2 {
    /**
     * Rebuilds instances from a Parcel. writeToParcel hands the write side to getBundle as well.
     */
    public static final Parcelable.Creator<getPathData> CREATOR = new getBundle();
    final int notify;
    final int INotificationSideChannel$Default;
    int INotificationSideChannel;
    private final String read;

    String cancelAll;
    Account asInterface;
    IBinder cancel;
    Scope[] INotificationSideChannel$Stub;
    public Bundle setDefaultImpl;
    Feature[] getDefaultImpl;
    Feature[] asBinder;
    boolean onTransact;
    int getInterfaceDescriptor;
    boolean RemoteActionCompatParcelizer;

    getPathData(int version, int type, int versionCode, String packageName, IBinder binder, Scope[] scopes, Bundle bundle, Account account, Feature[] features, Feature[] otherFeatures, boolean flag, int value, boolean otherFlag, String extra) {
        this.notify = version;
        this.INotificationSideChannel$Default = type;
        this.INotificationSideChannel = versionCode;
        // Both branches store an equal string. A match stores the literal constant, and a null
        // packageName goes through the else branch and stays null.
        if ("com.google.android.gms".equals(packageName)) {
            this.cancelAll = "com.google.android.gms";
        } else {
            this.cancelAll = packageName;
        }
        // older versions carry the account inside the binder
        if (version < 2) {
            // A null binder gives a null account. Otherwise the account comes from
            // setRootAlpha.Default.notify(setRootAlpha.Default.cancel(binder)), and cancel stays
            // null for these versions.
            this.asInterface = binder != null ? setRootAlpha.Default.notify(setRootAlpha.Default.cancel(binder)) : null;
        } else {
            // From version 2 on, the binder and the account are each stored as given.
            this.cancel = binder;
            this.asInterface = account;
        }
        this.INotificationSideChannel$Stub = scopes;
        this.setDefaultImpl = bundle;
        this.getDefaultImpl = features;
        this.asBinder = otherFeatures;
        this.onTransact = flag;
        this.getInterfaceDescriptor = value;
        this.RemoteActionCompatParcelizer = otherFlag;
        this.read = extra;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        getBundle.cancelAll(this, parcel, i);
    }

    /**
     * Every field not assigned here keeps its Java default of null, false or 0.
     */
    public getPathData(int type, String extra) {
        // 6 is at least 2, so on the full constructor's terms the account and binder belong in
        // their own fields.
        this.notify = 6;
        this.INotificationSideChannel = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.INotificationSideChannel$Default = type;
        this.onTransact = true;
        this.read = extra;
    }

    /**
     * Returns the extra string given to either constructor.
     */
    public final String INotificationSideChannel() {
        return this.read;
    }
}
