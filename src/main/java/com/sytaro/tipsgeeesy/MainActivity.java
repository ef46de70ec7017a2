/*
 * Shows one guide step from Constant.guideContent, picked by the "position" int extra, and moves
 * between steps by starting a new MainActivity with a neighbouring position. onCreate sets the
 * step's description, then chooses one of three layouts. The first step shows a native ad instead
 * of an image, the last step offers Rate and Play instead of Next, and each step in between loads
 * its image with Glide. Next and Prev each start a new instance, finish the current one and then
 * show an interstitial through AdsUtil, so guide screens replace one another rather than piling up
 * on the back stack.
 */
package com.sytaro.tipsgeeesy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.json.JSONException;

public class MainActivity extends AppCompatActivity {

    int position;
    AdsUtil adsUtil;
    LinearLayout mBannerAd;

    LinearLayout holderNative;
    Button btnNext, btnPrev, btnRate, btnPlay;
    TextView tipText;
    ImageView imgTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The extra must be an index into Constant.guideContent, with 0 for the first step; the
        // visibility rules below keep the Prev and Next buttons from moving it outside 0 to
        // length-1.
        position = getIntent().getExtras().getInt("position");


        mBannerAd = findViewById(R.id.adBanner);


        holderNative = findViewById(R.id.nativeHolder);
        FrameLayout frameLayout = findViewById(R.id.adMob_native);
        // Inflated without a parent and handed to showNative along with the FAN layout, the ad
        // choices container and the holder that is shown only on the first step.
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_adm_item, null);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fan_native);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

        adsUtil = new AdsUtil(this);
        adsUtil.showBanner(mBannerAd);
        // The interstitial is loaded here so a later Next or Prev press can show it.
        adsUtil.loadInterstitial();

        tipText = findViewById(R.id.txtTip);
        imgTip = findViewById(R.id.imgTip);

        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        btnRate = findViewById(R.id.btnRate);
        btnPlay = findViewById(R.id.btnPlay);


        // A missing index or "description" key is only logged, and the text view keeps whatever
        // the layout gives it.
        try {
            tipText.setText(Constant.guideContent.getJSONObject(position).getString("description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Position 0 is tested before the last index, so a one-step guide (length 1) gets the
        // first-step layout and neither Rate nor Play appears.
        if(position==0){
            imgTip.setVisibility(View.GONE);
            holderNative.setVisibility(View.VISIBLE);
            // Hiding Prev on the first step keeps position from going below 0.
            btnPrev.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.GONE);
            btnRate.setVisibility(View.GONE);
            adsUtil.showNative(frameLayout,adView,nativeAdLayout,adChoicesContainer,holderNative);
        }else if(position==Constant.guideContent.length()-1){
            imgTip.setVisibility(View.GONE);
            holderNative.setVisibility(View.GONE);
            btnPrev.setVisibility(View.VISIBLE);
            // Hiding Next on the last step keeps position from going past length-1.
            btnNext.setVisibility(View.INVISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            btnRate.setVisibility(View.VISIBLE);
        }else {
            imgTip.setVisibility(View.VISIBLE);
            holderNative.setVisibility(View.GONE);
            btnPrev.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.GONE);
            btnRate.setVisibility(View.GONE);

            try {
                // The "image" value is passed to Glide, which loads it asynchronously into imgTip.
                Glide.with(this)
                        .load(Constant.guideContent.getJSONObject(position).getString("image"))
                        .into(imgTip);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field matters only as the extra it carries; for example, Next on step 2
                // starts a new instance that reads 3, and this one finishes.
                position++;
                startActivity(new Intent(MainActivity.this,MainActivity.class).putExtra("position",position));
                finish();
                adsUtil.showInterstitial();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position--;
                startActivity(new Intent(MainActivity.this,MainActivity.class).putExtra("position",position));
                finish();
                adsUtil.showInterstitial();
            }
        });


        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: scheme opens the Play Store app; if no activity handles it, the
                    // web store page for the same package id is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A package that is not installed gets a toast instead of a launch attempt.
                if(isAppInstalled()) {
                    try {
                        PackageManager manager = getPackageManager();
                        // getLaunchIntentForPackage returns null for a package with no launcher
                        // activity; startActivity then throws, and the catch below logs it.
                        Intent i = manager.getLaunchIntentForPackage(getString(R.string.package_name_play_button));
                        startActivity(i);
                    } catch (Exception e) {
                        Log.e("error",e.toString());
                    }
                }else {
                    Toast.makeText(MainActivity.this,"App Not Installed!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns true when PackageManager finds the package named by
     * R.string.package_name_play_button; NameNotFoundException means it is not installed and falls
     * through to false.
     */
    private boolean isAppInstalled() {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(getString(R.string.package_name_play_button),PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }
}
