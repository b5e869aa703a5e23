/*
 * A version value built from int components, with a boolean that changes how matchesDefault
 * compares it to DEFAULT, which is built from 1, 4, 2. The nested FragmentHolder keeps an
 * ActivityFragment and offers empty lifecycle callbacks for subclasses. It finds the fragment for
 * an Activity through ActivityRef.Default, trying the primary form before the secondary.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Arrays;

public final class SdkVersion extends BaseVersion {
    public static final SdkVersion DEFAULT = new SdkVersion(1, 4, 2);
    private final boolean flag;

    static {
        new SdkVersion();
    }

    public SdkVersion(int[] values, boolean z) {
        // The values array is copied, so later changes made by the caller do not alter this
        // version.
        super(Arrays.copyOf(values, values.length));
        this.flag = z;
    }

    public SdkVersion(int... values) {
        this(values, false);
    }

    public final boolean matchesDefault() {
        // Version 1.0 never matches. Otherwise, with flag set the result is
        // isCompatibleTo(DEFAULT); without it the majors must be equal and the minor may be at
        // most DEFAULT.minor + 1.
        return this.major != 1 || this.minor != 0 ? this.flag ? isCompatibleTo((BaseVersion) DEFAULT) : this.major == DEFAULT.major && this.minor <= DEFAULT.minor + 1 : false;
    }

    public static class FragmentHolder {
        public ActivityFragment fragment;

        private FragmentHolder() {
        }

        public FragmentHolder(ActivityFragment fragment) {
            this.fragment = fragment;
        }

        // Lifecycle hooks; no-ops unless overridden.
        public void onCreate() {
        }

        public void onCreate(Bundle bundle) {
        }

        public void onStart() {
        }

        public void onRestoreInstanceState(Bundle bundle) {
        }

        public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        }

        public void onPause() {
        }

        public void onResume() {
        }

        public void onActivityResult(int i, int i2, Intent intent) {
        }

        public Activity getActivity() {
            return this.fragment.getActivity();
        }

        /**
         * Wraps the activity in ActivityRef.Default and leaves the lookup to getFor.
         */
        public static ActivityFragment get(Activity activity) {
            return getFor(new ActivityRef.Default(activity));
        }

        /**
         * The primary form wins when both are present; if neither is present,
         * IllegalArgumentException is thrown.
         */
        public static ActivityFragment getFor(ActivityRef.Default activityRef) {
            if (activityRef.hasPrimary()) {
                return PrimaryFragmentLookup.getFragment(activityRef.getPrimary());
            }
            if (activityRef.hasSecondary()) {
                return SecondaryFragmentLookup.getFragment(activityRef.getSecondary());
            }
            throw new IllegalArgumentException("Can't get fragment for unexpected activity.");
        }
    }
}
