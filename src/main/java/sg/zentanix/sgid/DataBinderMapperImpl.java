/*
 * Maps Android data-binding layout resource ids and root-view tags to the generated binding
 * classes of ten layouts. Static setup fills INTERNAL_LAYOUT_ID_LOOKUP from R.layout id to a local
 * constant from 1 to 10. getDataBinder(View) switches on that constant after checking that the
 * view's tag reads "layout/<name>_0". getLayoutId goes the other way, from tag to R.layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup.
 * Each class keeps two static counters, and every update sets one to (other + odd constant) % 128;
 * because the first starts odd and the second at zero, the first stays odd, the second stays even,
 * and no parity-gated throw is reached.
 */
package sg.zentanix.sgid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import sg.zentanix.sgid.databinding.ActivitySgidRequestBindingImpl;
import sg.zentanix.sgid.databinding.FragmentSgidNotAvailableBindingImpl;
import sg.zentanix.sgid.databinding.FragmentSgidRequestAuthorisationBindingImpl;
import sg.zentanix.sgid.databinding.FragmentSgidRequestSendingBindingImpl;
import sg.zentanix.sgid.databinding.FragmentSgidRequestSuccessBindingImpl;
import sg.zentanix.sgid.databinding.FragmentSgidResetBindingImpl;
import sg.zentanix.sgid.databinding.FragmentSgidTermsAndConditionsBindingImpl;
import sg.zentanix.sgid.databinding.LayoutCardDualButtonsBindingImpl;
import sg.zentanix.sgid.databinding.LayoutSgidNotAvailableBindingImpl;
import sg.zentanix.sgid.databinding.LayoutSgidRequestAuthorisationScopeBindingImpl;

/**
 * Every table and counter is static, so all instances share the same lookups and the same counter
 * pair.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Counters whose parity gates the checks below; on some values a method throws instead of returning.
    private static int sPrimaryState = 1;
    /**
     * The switch in getDataBinder matches these constants, 1 through 10; 0 stays unused because
     * SparseIntArray.get returns 0 for an id it does not hold, and getDataBinder reads 0 as an
     * unknown layout.
     */
    private static final int LAYOUT_ACTIVITYSGIDREQUEST = 1;

    private static final int LAYOUT_FRAGMENTSGIDNOTAVAILABLE = 2;

    private static final int LAYOUT_FRAGMENTSGIDREQUESTAUTHORISATION = 3;

    private static final int LAYOUT_FRAGMENTSGIDREQUESTSENDING = 4;

    private static final int LAYOUT_FRAGMENTSGIDREQUESTSUCCESS = 5;

    private static final int LAYOUT_FRAGMENTSGIDRESET = 6;

    private static final int LAYOUT_FRAGMENTSGIDTERMSANDCONDITIONS = 7;

    private static final int LAYOUT_LAYOUTCARDDUALBUTTONS = 8;

    private static final int LAYOUT_LAYOUTSGIDNOTAVAILABLE = 9;

    private static final int LAYOUT_LAYOUTSGIDREQUESTAUTHORISATIONSCOPE = 10;

    /**
     * Keyed by R.layout resource id, with the local constants above as values; sized for the ten
     * layouts put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    /**
     * Defaults to 0; since every write adds an odd constant to the odd sPrimaryState, this counter
     * only ever holds even values.
     */
    private static int sSecondaryState;

    static {
        // Trace: sSecondaryState is 0 here, so sPrimaryState becomes 7, which is odd, and the
        // first branch stores the constants 1, 2 and 3.
        sPrimaryState = (sSecondaryState + 7) % 128;
        if (sPrimaryState % 2 != 0) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.activity_sgid_request, LAYOUT_ACTIVITYSGIDREQUEST);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_not_available, LAYOUT_FRAGMENTSGIDNOTAVAILABLE);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_request_authorisation, LAYOUT_FRAGMENTSGIDREQUESTAUTHORISATION);
        } else {
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.activity_sgid_request, 0);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_not_available, 5);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_request_authorisation, 2);
        }
        // (7 + 105) % 128 = 112, which is even, so sending and success get constants 4 and 5.
        sSecondaryState = (sPrimaryState + 105) % 128;
        if ((sSecondaryState % 2 == 0)) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_request_sending, LAYOUT_FRAGMENTSGIDREQUESTSENDING);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_request_success, LAYOUT_FRAGMENTSGIDREQUESTSUCCESS);
        } else {
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_request_sending, 5);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_request_success, 2);
        }
        // These two entries, constants 6 and 7, are stored whatever the counters hold.
        INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_reset, LAYOUT_FRAGMENTSGIDRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.fragment_sgid_terms_and_conditions, LAYOUT_FRAGMENTSGIDTERMSANDCONDITIONS);
        // (112 + 67) % 128 = 51, which is odd, so the two layout_* entries get constants 8 and 9.
        sPrimaryState = (sSecondaryState + 67) % 128;
        if (sPrimaryState % 2 != 0) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.layout_card_dual_buttons, LAYOUT_LAYOUTCARDDUALBUTTONS);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.layout_sgid_not_available, LAYOUT_LAYOUTSGIDNOTAVAILABLE);
        } else {
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.layout_card_dual_buttons, 15);
            INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.layout_sgid_not_available, 39);
        }
        // (51 + 109) % 128 = 32, then (32 + 97) % 128 = 1, so the counters leave static setup as 1
        // and 32 and the division below is skipped; if reached, it would throw ArithmeticException
        // and fail class initialisation.
        sSecondaryState = (sPrimaryState + 109) % 128;
        // The last entry, constant 10, is stored unconditionally.
        INTERNAL_LAYOUT_ID_LOOKUP.put(sg.zentanix.sgid.R.layout.layout_sgid_request_authorisation_scope, LAYOUT_LAYOUTSGIDREQUESTAUTHORISATIONSCOPE);
        sPrimaryState = (sSecondaryState + 97) % 128;
        if (sPrimaryState % 2 == 0) {
            int trap = 53 / 0;
        }
    }

    /**
     * Builds the binding for a single root view: layoutId is an R.layout id translated through
     * INTERNAL_LAYOUT_ID_LOOKUP, and an id missing from it yields 0, so the method returns null
     * without reading the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With sPrimaryState at 1 after loading, this gives 118, which is even, so the throw is
        // skipped; the odd-plus-odd rule keeps the result even on every later call.
        sSecondaryState = (sPrimaryState + 117) % 128;
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (sSecondaryState % 2 != 0) {
            throw null;
        }
        // The tag is read only for known layouts; a known layout whose view has no tag fails with
        // RuntimeException before any binding is built.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            sSecondaryState = (sPrimaryState + 101) % 128;
            if (sSecondaryState % 2 != 0) {
                throw null;
            }
            // Each case accepts only its exact tag string. On a mismatch it throws
            // IllegalArgumentException carrying the received tag; on a match it constructs the
            // binding from component and view and returns it.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYSGIDREQUEST:
                    if (!"layout/activity_sgid_request_0".equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("The tag for activity_sgid_request is invalid. Received: ");
                        stringBuilder.append(tag);
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    ActivitySgidRequestBindingImpl activitySgidRequestBindingImpl = new ActivitySgidRequestBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 71) % 128;
                    return activitySgidRequestBindingImpl;
                case LAYOUT_FRAGMENTSGIDNOTAVAILABLE:
                    if (!"layout/fragment_sgid_not_available_0".equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("The tag for fragment_sgid_not_available is invalid. Received: ");
                        stringBuilder.append(tag);
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    FragmentSgidNotAvailableBindingImpl fragmentSgidNotAvailableBindingImpl = new FragmentSgidNotAvailableBindingImpl(component, view);
                    // The counter updates after each construction only change state that later
                    // calls read; the checks that follow test a parity the counter cannot have, so
                    // the binding is returned.
                    sSecondaryState = (sPrimaryState + 117) % 128;
                    if (sSecondaryState % 2 != 0) {
                        int trap = 54 / 0;
                    }
                    return fragmentSgidNotAvailableBindingImpl;
                case LAYOUT_FRAGMENTSGIDREQUESTAUTHORISATION:
                    if (!"layout/fragment_sgid_request_authorisation_0".equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("The tag for fragment_sgid_request_authorisation is invalid. Received: ");
                        stringBuilder.append(tag);
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    FragmentSgidRequestAuthorisationBindingImpl fragmentSgidRequestAuthorisationBindingImpl = new FragmentSgidRequestAuthorisationBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 67) % 128;
                    return fragmentSgidRequestAuthorisationBindingImpl;
                case LAYOUT_FRAGMENTSGIDREQUESTSENDING:
                    if (!"layout/fragment_sgid_request_sending_0".equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("The tag for fragment_sgid_request_sending is invalid. Received: ");
                        stringBuilder.append(tag);
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    FragmentSgidRequestSendingBindingImpl fragmentSgidRequestSendingBindingImpl = new FragmentSgidRequestSendingBindingImpl(component, view);
                    // sPrimaryState is rewritten here from the even sSecondaryState, so it stays
                    // odd and the throw below is skipped.
                    sPrimaryState = (sSecondaryState + 97) % 128;
                    if (sPrimaryState % 2 == 0) {
                        throw null;
                    }
                    return fragmentSgidRequestSendingBindingImpl;
                case LAYOUT_FRAGMENTSGIDREQUESTSUCCESS:
                    if (!"layout/fragment_sgid_request_success_0".equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("The tag for fragment_sgid_request_success is invalid. Received: ");
                        stringBuilder.append(tag);
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    FragmentSgidRequestSuccessBindingImpl fragmentSgidRequestSuccessBindingImpl = new FragmentSgidRequestSuccessBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 85) % 128;
                    return fragmentSgidRequestSuccessBindingImpl;
                // For example, a fragment_sgid_reset root tagged layout/fragment_sgid_reset_0
                // reaches constant 6 and returns a FragmentSgidResetBindingImpl, while a tag
                // ending in _1 is rejected with the message below.
                case LAYOUT_FRAGMENTSGIDRESET:
                    if (!"layout/fragment_sgid_reset_0".equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        sPrimaryState = (sSecondaryState + 25) % 128;
                        stringBuilder.append("The tag for fragment_sgid_reset is invalid. Received: ");
                        stringBuilder.append(tag);
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    FragmentSgidResetBindingImpl fragmentSgidResetBindingImpl = new FragmentSgidResetBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 3) % 128;
                    return fragmentSgidResetBindingImpl;
                case LAYOUT_FRAGMENTSGIDTERMSANDCONDITIONS:
                    if (!"layout/fragment_sgid_terms_and_conditions_0".equals(tag)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        sPrimaryState = (sSecondaryState + 47) % 128;
                        stringBuilder.append("The tag for fragment_sgid_terms_and_conditions is invalid. Received: ");
                        stringBuilder.append(tag);
                        // Both throws on this path test parities the counters never take, so a bad
                        // tag ends in the IllegalArgumentException that follows.
                        if (sPrimaryState % 2 == 0) {
                            throw null;
                        }
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    FragmentSgidTermsAndConditionsBindingImpl fragmentSgidTermsAndConditionsBindingImpl = new FragmentSgidTermsAndConditionsBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 87) % 128;
                    if (sSecondaryState % 2 != 0) {
                        throw null;
                    }
                    return fragmentSgidTermsAndConditionsBindingImpl;
                case LAYOUT_LAYOUTCARDDUALBUTTONS:
                    if (!"layout/layout_card_dual_buttons_0".equals(tag)) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        sSecondaryState = (sPrimaryState + 107) % 128;
                        stringBuilder2.append("The tag for layout_card_dual_buttons is invalid. Received: ");
                        stringBuilder2.append(tag);
                        // sSecondaryState was just set from the odd sPrimaryState and is even, so
                        // the division is skipped and the usual IllegalArgumentException is
                        // thrown.
                        if (sSecondaryState % 2 != 0) {
                            int trap = 51 / 0;
                        }
                        throw new IllegalArgumentException(stringBuilder2.toString());
                    }
                    LayoutCardDualButtonsBindingImpl layoutCardDualButtonsBindingImpl = new LayoutCardDualButtonsBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 89) % 128;
                    return layoutCardDualButtonsBindingImpl;
                case LAYOUT_LAYOUTSGIDNOTAVAILABLE:
                    if (!"layout/layout_sgid_not_available_0".equals(tag)) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("The tag for layout_sgid_not_available is invalid. Received: ");
                        stringBuilder2.append(tag);
                        throw new IllegalArgumentException(stringBuilder2.toString());
                    }
                    LayoutSgidNotAvailableBindingImpl layoutSgidNotAvailableBindingImpl = new LayoutSgidNotAvailableBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 99) % 128;
                    return layoutSgidNotAvailableBindingImpl;
                case LAYOUT_LAYOUTSGIDREQUESTAUTHORISATIONSCOPE:
                    if (!"layout/layout_sgid_request_authorisation_scope_0".equals(tag)) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("The tag for layout_sgid_request_authorisation_scope is invalid. Received: ");
                        stringBuilder2.append(tag);
                        throw new IllegalArgumentException(stringBuilder2.toString());
                    }
                    LayoutSgidRequestAuthorisationScopeBindingImpl layoutSgidRequestAuthorisationScopeBindingImpl = new LayoutSgidRequestAuthorisationScopeBindingImpl(component, view);
                    sSecondaryState = (sPrimaryState + 107) % 128;
                    if (sSecondaryState % 2 != 0) {
                        throw null;
                    }
                    return layoutSgidRequestAuthorisationScopeBindingImpl;
                // Reached only for a lookup value outside 1 to 10; it leaves the switch, and the
                // method returns null.
                default:
                    break;
            }
            sSecondaryState = (sPrimaryState + 69) % 128;
        }
        // Unknown layouts arrive here directly and get null; the parity check again cannot fire.
        sSecondaryState = (sPrimaryState + 79) % 128;
        if (sSecondaryState % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Handles layouts whose root is several views; no binding is built here, so after the optional
     * tag check the method returns null on every path that does not throw.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        sPrimaryState = (sSecondaryState + 63) % 128;
        if (sPrimaryState % 2 == 0) {
            throw null;
        }
        // A null or empty array skips the tag check entirely.
        if (views != null && views.length != 0) {
            sSecondaryState = (sPrimaryState + 15) % 128;
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
                sSecondaryState = (sPrimaryState + 111) % 128;
                // sSecondaryState is even here, so views[0] is always the view checked; only its
                // tag is tested, and only for layouts known to INTERNAL_LAYOUT_ID_LOOKUP.
                View view = sSecondaryState % 2 == 0 ? views[0] : views[1];
                if (view.getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        sPrimaryState = (sSecondaryState + 55) % 128;
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a root view's tag into its R.layout id,
     * giving 0 when there is no match.
     */
    @Override
    public final int getLayoutId(String tag) {
        sSecondaryState = (sPrimaryState + 31) % 128;
        // A null tag returns 0 before the map is read, the same value an unknown tag gets.
        if (tag == null) {
            sSecondaryState = (sPrimaryState + 25) % 128;
            sSecondaryState = (sPrimaryState + 41) % 128;
            if (sSecondaryState % 2 != 0) {
                throw null;
            }
            return 0;
        }
        // First access to InnerLayoutIdLookup.sKeys loads that class and fills the map; for
        // example, layout/fragment_sgid_reset_0 yields R.layout.fragment_sgid_reset, while
        // layout/fragment_sgid_reset_1 is absent, so i stays 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        int i = 0;
        if (!(tmpVal == null)) {
            sSecondaryState = (sPrimaryState + 67) % 128;
            i = tmpVal.intValue();
            if (sSecondaryState % 2 != 0) {
                throw null;
            }
            sPrimaryState = (sSecondaryState + 63) % 128;
        }
        sPrimaryState = (sSecondaryState + 85) % 128;
        return i;
    }

    /**
     * Returns a new empty list on each call, so no other mapper is consulted for layouts this one
     * does not know.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(0);
        sSecondaryState = (sPrimaryState + 43) % 128;
        return arrayList;
    }

    /**
     * Gives the binding variable name for a numeric id; for example 8257538 gives
     * positiveButtonText, and an id not in the table gives null, the SparseArray default.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the six variable names keyed by id, filled once when the nested class loads on the
     * first convertBrIdToString call.
     */
    static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray(6);
        private static int sPrimaryState = 1;
        private static int sSecondaryState;

        static {
            // Its own counters run 87, 120, 93 and 8, so both parity throws are skipped and all
            // six entries stay in place; a throw here would fail this class's initialisation and
            // every later lookup.
            sPrimaryState = (sSecondaryState + 87) % 128;
            sKeys.put(0, "_all");
            sKeys.put(8257536, "clientName");
            sKeys.put(8257537, "negativeButtonText");
            sSecondaryState = (sPrimaryState + 33) % 128;
            sKeys.put(8257538, "positiveButtonText");
            sPrimaryState = (sSecondaryState + 101) % 128;
            sKeys.put(8257539, "purpose");
            sKeys.put(8257540, "shimmerVisible");
            if (sPrimaryState % 2 == 0) {
                throw null;
            }
            sSecondaryState = (sPrimaryState + 43) % 128;
            if (sSecondaryState % 2 != 0) {
                throw null;
            }
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Maps each of the ten layout tags to its R.layout id for getLayoutId; the map is loaded on
     * first access to sKeys.
     */
    static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap(10);
        private static int sPrimaryState = 1;
        private static int sSecondaryState;

        private InnerLayoutIdLookup() {
        }

        static {
            // Counters run 111, 105, 96, 105, 109, 75 and 16, so every entry is put and none of
            // the divisions or throws runs.
            sPrimaryState = (sSecondaryState + 111) % 128;
            sKeys.put("layout/activity_sgid_request_0", Integer.valueOf(R.layout.activity_sgid_request));
            if (sPrimaryState % 2 == 0) {
                int trap = 13 / 0;
            }
            sPrimaryState = (sSecondaryState + 105) % 128;
            sKeys.put("layout/fragment_sgid_not_available_0", Integer.valueOf(R.layout.fragment_sgid_not_available));
            sKeys.put("layout/fragment_sgid_request_authorisation_0", Integer.valueOf(R.layout.fragment_sgid_request_authorisation));
            if (sPrimaryState % 2 == 0) {
                int trap = 52 / 0;
            }
            sKeys.put("layout/fragment_sgid_request_sending_0", Integer.valueOf(R.layout.fragment_sgid_request_sending));
            sSecondaryState = (sPrimaryState + 119) % 128;
            sKeys.put("layout/fragment_sgid_request_success_0", Integer.valueOf(R.layout.fragment_sgid_request_success));
            sKeys.put("layout/fragment_sgid_reset_0", Integer.valueOf(R.layout.fragment_sgid_reset));
            sPrimaryState = (sSecondaryState + 9) % 128;
            sKeys.put("layout/fragment_sgid_terms_and_conditions_0", Integer.valueOf(R.layout.fragment_sgid_terms_and_conditions));
            if (sPrimaryState % 2 == 0) {
                int trap = 47 / 0;
            }
            sPrimaryState = (sSecondaryState + 13) % 128;
            sKeys.put("layout/layout_card_dual_buttons_0", Integer.valueOf(R.layout.layout_card_dual_buttons));
            sKeys.put("layout/layout_sgid_not_available_0", Integer.valueOf(R.layout.layout_sgid_not_available));
            if (sPrimaryState % 2 == 0) {
                throw null;
            }
            sPrimaryState = (sSecondaryState + 107) % 128;
            sKeys.put("layout/layout_sgid_request_authorisation_scope_0", Integer.valueOf(R.layout.layout_sgid_request_authorisation_scope));
            sSecondaryState = (sPrimaryState + 69) % 128;
            if (sSecondaryState % 2 != 0) {
                throw null;
            }
        }
    }

}
