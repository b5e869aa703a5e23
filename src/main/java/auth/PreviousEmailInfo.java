/*
 * Holds a current and a previous email, refusing null or empty values for either.
 */
package auth;

import android.text.TextUtils;

public final class PreviousEmailInfo extends com.google.firebase.auth.ActionCodeEmailInfo {
    private final String previousEmail;

    public PreviousEmailInfo(String str, String str2) {
        // The email field is assigned before the second check, but a rejected previous email still
        // fails the whole constructor.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        this.email = str;
        if (TextUtils.isEmpty(str2)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        this.previousEmail = str2;
    }

    @Override // com.google.firebase.auth.ActionCodeEmailInfo
    public final String getPreviousEmail() {
        return this.previousEmail;
    }
}
