// Stand-in for the hCaptcha SDK failure listener (the real library is not served by the registries here).
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException e);
}
