// Stand-in for the hCaptcha SDK token response (the real library is not served by the registries here).
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {
    private final String tokenResult;

    HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
