// Stand-in for the hCaptcha SDK widget size (the real library is not served by the registries here).
package com.hcaptcha.sdk;

public enum HCaptchaSize {
    INVISIBLE
}
