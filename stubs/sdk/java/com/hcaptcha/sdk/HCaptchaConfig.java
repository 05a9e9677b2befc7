// Stand-in for the hCaptcha SDK (not served here): only the members the app calls; it shows no challenge and reports every verification as closed.
package com.hcaptcha.sdk;

public class HCaptchaConfig {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder siteKey(String siteKey) {
            return this;
        }

        public Builder locale(String locale) {
            return this;
        }

        public Builder loading(boolean loading) {
            return this;
        }

        public Builder size(HCaptchaSize size) {
            return this;
        }

        public Builder theme(HCaptchaTheme theme) {
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig();
        }
    }
}
