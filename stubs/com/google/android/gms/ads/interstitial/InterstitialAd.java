// Ad SDK stand-in, see README.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAd {
    /**
     * Here it returns the ad at once, or null for an empty id, unlike the real SDK, whose load is
     * asynchronous and reports through a callback.
     */
    public static InterstitialAd load(String adUnitId) {
        return adUnitId.isEmpty() ? null : new InterstitialAd();
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").show();
    }
}
