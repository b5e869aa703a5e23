/*
 * Holds an email and its multi-factor info as an ActionCodeMultiFactorInfo, rejecting an empty or
 * null email or a null info object when it is built.
 */
package auth;

import android.text.TextUtils;

import com.google.firebase.auth.ActionCodeMultiFactorInfo;
import com.google.firebase.auth.MultiFactorInfo;

import java.util.Objects;

public final class EmailActionCodeInfo extends ActionCodeMultiFactorInfo {
    private final MultiFactorInfo multiFactorInfo;

    /**
     * The email check comes first, so an empty email throws IllegalArgumentException even when
     * multiFactorInfo is also null; email goes into the inherited field.
     */
    public EmailActionCodeInfo(String email, MultiFactorInfo multiFactorInfo) {
        if (!TextUtils.isEmpty(email)) {
            this.email = email;
            this.multiFactorInfo = (MultiFactorInfo) Objects.requireNonNull(multiFactorInfo, "null reference");
            return;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }

    @Override
    public final MultiFactorInfo getMultiFactorInfo() {
        return this.multiFactorInfo;
    }
}
