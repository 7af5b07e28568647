// Stand-in for the hCaptcha SDK success listener (the real library is not served by the registries here).
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
