/*
 * Builds a table, sized to the Priority enum, that maps each constant's ordinal to a switch case
 * number.
 */
package o;

import com.google.android.datatransport.Priority;

// Maps Priority constants to the case numbers of a switch on Priority.
final class PrioritySwitchMap {
    /**
     * Slots not set below stay 0, which matches no case.
     */
    static final int[] $SwitchMap$com$google$android$datatransport$Priority = new int[Priority.values().length];

    static {
        // Each store has its own try, so a constant missing from the runtime enum leaves only its
        // slot at 0.
        try {
            $SwitchMap$com$google$android$datatransport$Priority[Priority.HIGHEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$datatransport$Priority[Priority.VERY_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$datatransport$Priority[Priority.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
