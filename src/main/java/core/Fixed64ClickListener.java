/*
 * Click listener that passes each clicked view to IntValueHost.onViewClicked with the host kept
 * from construction. Two static counters shared by every instance are updated before and after the
 * call, and their parity selects the path taken.
 */
package core;

import android.view.View;

public final class Fixed64ClickListener implements View.OnClickListener {
    private static int clickState = 0;
    private static int counter = 1;

    private IntValueHost size;

    public Fixed64ClickListener(IntValueHost size) {
        this.size = size;
    }

    @Override
    public void onClick(View view) {
        // Counter bookkeeping; some parities deliberately throw
        int current = counter;
        // AND plus OR equals current + 51; the initial counter of 1 gives 52, even, so the else
        // branch runs.
        int sum = (current & 51) + (current | 51);
        clickState = sum % 128;
        if (sum % 2 != 0) {
            IntValueHost.onViewClicked(this.size, view);
            Object none = null;
            none.hashCode();
        } else {
            IntValueHost.onViewClicked(this.size, view);
        }
        int latest = clickState;
        int combined = latest | 65;
        // Reduces to latest + 65; from clickState 52 this is 117, odd, so the check below is
        // skipped and counter becomes 117.
        int total = (combined << 1) - (~(latest & 65) & combined);
        counter = total % 128;
        if (total % 2 == 0) {
            Object missing = null;
            missing.hashCode();
        }
    }
}
