/*
 * Forwards view clicks, together with the form, to UserDataForm.onViewClicked.
 */
package o;

import android.view.View;

public final class SmsCodeClickListener implements View.OnClickListener {
    private static int position = 0;
    private static int sequence = 1;
    private UserDataForm target;

    public SmsCodeClickListener(UserDataForm form) {
        try {
            this.target = form;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    public final void onClick(View view) {
        // position starts at 0 and, as traced below, stays even, so i = position + 111 is odd and
        // the first branch runs. Starting from 0, i is 111.
        int i = position + 112 - 1;
        sequence = i % 128;
        if (i % 2 != 0) {
            UserDataForm.onViewClicked(this.target, view);
        } else {
            UserDataForm.onViewClicked(this.target, view);
            // this branch always ends in a NullPointerException
            int length = ((Object[]) null).length;
        }
        int i2 = sequence;
        // i3 is sequence + 86, and the next line reduces to i3 - 1. From sequence 111 that gives
        // 196, which is even, so position becomes 68.
        int i3 = (i2 & 0x56) + (i2 | 0x56);
        int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
        position = i4 % 128;
        if (i4 % 2 != 0) {
            // this branch always ends in a NullPointerException
            int length = ((Object[]) null).length;
        }
    }
}
