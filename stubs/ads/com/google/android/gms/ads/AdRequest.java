// Stand-in for the ad SDK's AdRequest (the SDK is not served here): a request that carries nothing.
package com.google.android.gms.ads;

/**
 * Ignores deviceId, unlike the SDK, which marks that device to get test ads.
 */
public final class AdRequest {

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
