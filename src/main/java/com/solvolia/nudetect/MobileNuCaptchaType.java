/*
 * The two captcha kinds, written as the uppercase names "VIDEO" and "AUDIO"; toString and
 * fromString convert between them.
 */
package com.solvolia.nudetect;

public enum MobileNuCaptchaType {

    CaptchaTypeVideo, CaptchaTypeAudio;

    @Override
    public final String toString() {
        String string;
        switch (this) {
            case CaptchaTypeAudio:
                string = "AUDIO";
                break;
            // Every constant other than CaptchaTypeAudio prints as "VIDEO".
            default: // VIDEO
                string = "VIDEO";
        }
        return string;
    }

    /**
     * Matching is case-sensitive: "video" returns null, and a null argument throws
     * NullPointerException from the string switch.
     */
    static MobileNuCaptchaType fromString(String value) {

        MobileNuCaptchaType captchaType;

        switch (value) {
            case "VIDEO":
                captchaType = CaptchaTypeVideo;
                break;

            case "AUDIO":
                captchaType = CaptchaTypeAudio;
                break;

            default:
                captchaType = null;
                break;
        }

        return captchaType;
    }
}
