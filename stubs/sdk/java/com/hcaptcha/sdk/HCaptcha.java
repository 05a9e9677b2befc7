// Stand-in for the hCaptcha SDK (not served here): only the members the app calls; it shows no challenge and reports every verification as closed.
package com.hcaptcha.sdk;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnOpenListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class HCaptcha {
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    private HCaptcha() {
    }

    public static HCaptcha getClient(FragmentActivity activity) {
        return new HCaptcha();
    }

    /**
     * The config is ignored, so no site key or option has any effect.
     */
    public HCaptcha setup(HCaptchaConfig config) {
        return this;
    }

    /**
     * The listener is dropped, since no verification here ever succeeds.
     */
    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public HCaptcha addOnOpenListener(OnOpenListener listener) {
        return this;
    }

    public HCaptcha removeAllListeners() {
        failureListeners.clear();
        return this;
    }

    public HCaptcha verifyWithHCaptcha() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
                listener.onFailure(new HCaptchaException(HCaptchaError.CHALLENGE_CLOSED));
            }
        });
        return this;
    }
}
