// Stand-in for the OneTrust consent SDK (not served here): only the members the app calls; it fetches nothing and reports no consent given.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    private static final int CONSENT_NOT_GIVEN = 0;

    public OTPublishersHeadlessSDK(Context context) {
    }

    /**
     * Reports failure at once, on the caller's thread, without fetching anything, whereas OneTrust
     * downloads the domain data first and answers later.
     */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        callback.onFailure(new OTResponse(0, "Consent data is not available", ""));
    }

    public void addEventListener(OTEventListener listener) {
    }

    public String getCurrentActiveProfile() {
        return "";
    }

    public int isBannerShown(Context context) {
        return 0;
    }

    public void setupUI(AppCompatActivity activity, int uiType) {
    }

    public void showBannerUI(AppCompatActivity activity) {
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
    }

    public void showConsentUI(FragmentActivity activity, int uiType, OTConfiguration configuration, OTConsentUICallback callback) {
    }

    /**
     * Always 0 (not given), even where OneTrust would report 1 or -1.
     */
    public int getConsentStatusForGroupId(String groupId) {
        return CONSENT_NOT_GIVEN;
    }
}
