// Stand-in for the hCaptcha SDK error (the real library is not served by the registries here).
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    private final int statusCode;

    HCaptchaException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
