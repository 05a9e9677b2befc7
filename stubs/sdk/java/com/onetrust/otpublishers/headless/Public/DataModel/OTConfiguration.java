// Stand-in for the OneTrust consent SDK (not served here): only the members the app calls; it fetches nothing and reports no consent given.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTConfiguration {
    public static class OTConfigurationBuilder {
        public static OTConfigurationBuilder newInstance() {
            return new OTConfigurationBuilder();
        }

        public OTConfigurationBuilder shouldEnableDarkMode(String enable) {
            return this;
        }

        public OTConfiguration build() {
            return new OTConfiguration();
        }
    }
}
