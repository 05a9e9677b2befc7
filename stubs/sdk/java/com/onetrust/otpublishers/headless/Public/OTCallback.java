// Stand-in for the OneTrust consent SDK (not served here): only the members the app calls; it fetches nothing and reports no consent given.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
