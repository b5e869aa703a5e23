/*
 * Mutable result of a captcha with defaults of empty token and answer, index -1 and video type;
 * each setter overwrites its field with no checks.
 */
package com.solvolia.nudetect;

public final class MobileNuCaptchaResponse {

    String token = ""; // Token

    /**
     * Stays -1 until setIndex is called, which boxes its int argument.
     */
    Integer index = -1; // Captcha item index

    MobileNuCaptchaType type = MobileNuCaptchaType.CaptchaTypeVideo; // Captcha item type

    String answer = ""; // Captcha answer string

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setType(MobileNuCaptchaType type) {
        this.type = type;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }
}
