// Stand-in for the hCaptcha SDK client (the real library is not served by the registries here).
// No challenge is shown: a config with a site key is answered with a fresh random token, one without
// a site key with an HCaptchaException; the answer arrives on the main thread.
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HCaptcha {
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private HCaptchaTokenResponse response;
    private HCaptchaException error;

    private HCaptcha() {
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    public HCaptcha verifyWithHCaptcha(HCaptchaConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.siteKey == null || config.siteKey.isEmpty()) {
                error = new HCaptchaException(31, "Invalid site key");
            } else {
                response = new HCaptchaTokenResponse(UUID.randomUUID().toString());
            }
            deliver();
        });
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        deliver();
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        deliver();
        return this;
    }

    private void deliver() {
        if (response != null) {
            for (OnSuccessListener<HCaptchaTokenResponse> l : successListeners) {
                l.onSuccess(response);
            }
            successListeners.clear();
        } else if (error != null) {
            for (OnFailureListener l : failureListeners) {
                l.onFailure(error);
            }
            failureListeners.clear();
        }
    }
}
