// Stand-in for the hCaptcha SDK (not served here): only the members the app calls; it shows no challenge and reports every verification as closed.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    private final HCaptchaError hCaptchaError;

    public HCaptchaException(HCaptchaError hCaptchaError) {
        super(hCaptchaError.getMessage());
        this.hCaptchaError = hCaptchaError;
    }

    public HCaptchaError getHCaptchaError() {
        return hCaptchaError;
    }
}
