/*
 * Immutable, serializable holder for the parameters of one captcha request: token, language,
 * request id, challenge base URL, captcha type, and width and height. Instances are built only
 * through the package-private create factory and are read through final getters.
 */
package com.solvolia.nudetect;

import java.io.Serializable;

public final class MobileNuCaptchaRequest implements Serializable {

    private final String token;
    private final String requestId;
    private final String language;
    private final String challengeBaseUrl;
    private final int width;
    private final int height;

    private final MobileNuCaptchaType type;

    /**
     * The parameter order puts language before requestId, unlike the field order, so callers must
     * follow this signature rather than the field layout.
     */
    private MobileNuCaptchaRequest(String token, String language, String requestId, String challengeBaseUrl, MobileNuCaptchaType type, int width, int height) {

        this.token = token;
        this.language = language;
        this.requestId = requestId;
        this.challengeBaseUrl = challengeBaseUrl;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Forwards its arguments unchanged with no checks, so null strings, a null type and any width
     * or height, including zero or negative, are stored as given.
     */
    static MobileNuCaptchaRequest create(String token, String language, String requestId, String challengeBaseUrl, MobileNuCaptchaType type, int width, int height) {
        return new MobileNuCaptchaRequest(token, language, requestId, challengeBaseUrl, type, width, height);
    }

    public final String getToken() {
        return token;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getChallengeBaseUrl() {
        return challengeBaseUrl;
    }

    public final MobileNuCaptchaType getType() {
        return type;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
