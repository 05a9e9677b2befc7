// Stand-in for the OneTrust consent SDK (not served here): only the members the app calls; it fetches nothing and reports no consent given.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    public static class SdkParamsBuilder {
        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
