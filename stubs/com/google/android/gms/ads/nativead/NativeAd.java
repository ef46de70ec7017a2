// Ad SDK stand-in, see README.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public static NativeAd load(String adUnitId) {
        return adUnitId.isEmpty() ? null : new NativeAd();
    }

    public String getHeadline() {
        // Here the headline is fixed, while the real getHeadline returns the loaded ad's headline.
        return "Ad";
    }
}
