/*
 * Wraps banner, interstitial and native ad loading for one Activity, and every ad view it creates
 * is bound to that Activity. The interstitial is the only state kept between calls, so
 * loadInterstitial must run before showInterstitial. showNative tries the AdMob unit first, then
 * the Facebook placement, and hides the holder when both fail.
 */
package com.sytaro.tipsgeeesy;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdsUtil {

    private final Activity activity;
    /**
     * Null until loadInterstitial runs, and it stays null when the load yields nothing.
     */
    private InterstitialAd interstitialAd;

    public AdsUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call adds one more AdView to the container, and the unit id is read from Constant at
     * call time.
     */
    public void showBanner(LinearLayout container) {
        AdView adView = new AdView(activity);
        container.addView(adView);
        adView.loadAd(Constant.admobBanner);
    }

    public void loadInterstitial() {
        interstitialAd = InterstitialAd.load(Constant.admobInterstitial);
    }

    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public void showNative(FrameLayout frame, NativeAdView adView, NativeAdLayout nativeAdLayout,
                           LinearLayout adChoicesContainer, LinearLayout holderNative) {
        NativeAd nativeAd = NativeAd.load(Constant.admobNative);
        // Only one branch runs: the Facebook placement is requested only when the AdMob native ad
        // is null.
        if (nativeAd != null) {
            ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
            frame.addView(adView);
        } else if (nativeAdLayout.loadAd(Constant.fbNative)) {
            adChoicesContainer.addView(new AdOptionsView(activity));
        } else {
            holderNative.setVisibility(View.GONE);
        }
    }
}
