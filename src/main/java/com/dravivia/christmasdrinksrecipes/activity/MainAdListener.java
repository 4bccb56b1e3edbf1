/*
 * When the main screen's ad is closed, shows the activity's quit dialog.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        super.onAdClosed();
        // The quit dialog appears only after the ad has been closed, not when it opens.
        this.activity.showQuitDialog();
    }
}
