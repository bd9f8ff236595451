// Stand-in for the vivo ad SDK (not served): lets the app run; no ads are fetched.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setWxAppid(String wxAppid) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
