// Stand-in for the hCaptcha SDK (not served here): only the members the app calls; it shows no challenge and reports every verification as closed.
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
