// Stand-in for the ad SDK's AdListener (the SDK is not served here). The stand-in ads never fill, so nothing calls these.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
