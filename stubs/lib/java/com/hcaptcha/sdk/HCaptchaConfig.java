// Stand-in for the hCaptcha SDK config (the real library is not served by the registries here).
package com.hcaptcha.sdk;

public class HCaptchaConfig {
    final String siteKey;
    final String apiEndpoint;
    final HCaptchaSize size;
    final Boolean loading;

    private HCaptchaConfig(Builder b) {
        siteKey = b.siteKey;
        apiEndpoint = b.apiEndpoint;
        size = b.size;
        loading = b.loading;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String siteKey;
        private String apiEndpoint;
        private HCaptchaSize size;
        private Boolean loading;

        public Builder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public Builder apiEndpoint(String apiEndpoint) {
            this.apiEndpoint = apiEndpoint;
            return this;
        }

        public Builder size(HCaptchaSize size) {
            this.size = size;
            return this;
        }

        public Builder loading(Boolean loading) {
            this.loading = loading;
            return this;
        }

        /**
         * Fields left unset stay null in this stub, unlike the hCaptcha SDK, whose builder fills
         * defaults such as the size, loading flag and API endpoint.
         */
        public HCaptchaConfig build() {
            return new HCaptchaConfig(this);
        }
    }
}
