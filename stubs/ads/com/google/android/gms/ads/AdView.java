// Stand-in for the ad SDK's banner AdView (the SDK is not served here): an empty view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Does nothing, unlike the SDK, which fetches an ad and reports it to the listener.
     */
    public void loadAd(AdRequest request) {
    }
}
