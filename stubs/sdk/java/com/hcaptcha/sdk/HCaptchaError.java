// Stand-in for the hCaptcha SDK (not served here): only the members the app calls; it shows no challenge and reports every verification as closed.
package com.hcaptcha.sdk;

public enum HCaptchaError {
    CHALLENGE_CLOSED("Challenge Closed");

    private final String message;

    HCaptchaError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
