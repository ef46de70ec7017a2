/*
 * Turns each entry of Constant.topAppContent into an AppItem and shows the list through
 * AppsAdapter, while AdsUtil loads an interstitial and fills the native ad holder. Tapping the
 * skip card shows a wait dialog that cannot be dismissed, then after a fixed delay opens
 * StartActivity, finishes this screen and shows the interstitial.
 */
package com.sytaro.tipsgeeesy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists Constant.topAppContent in a three-column grid. The skip card leads on to StartActivity.
 */
public class TopAppActivity extends AppCompatActivity {

    private List<AppItem> appList;
    private RecyclerView recyclerView;

    CardView skipLayout;
    AdsUtil adsUtil;
    LinearLayout holderNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_app);

        appList = new ArrayList<>();
        recyclerView = findViewById(R.id.appRecycler);
        holderNative = findViewById(R.id.nativeHolder);
        FrameLayout frameLayout = findViewById(R.id.adMob_native);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_adm_item, null);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fan_native);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

        adsUtil = new AdsUtil(this);
        adsUtil.loadInterstitial();
        // Loading the interstitial here lets nextActivity show it after the delay.
        adsUtil.showNative(frameLayout,adView,nativeAdLayout,adChoicesContainer,holderNative);

        skipLayout = findViewById(R.id.skipLinear);
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextActivity();
            }
        });

        recyclerData();
    }

    private void nextActivity(){
        ProgressDialog progressDialog=new ProgressDialog(TopAppActivity.this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCanceledOnTouchOutside(false);
        // Disabling both outside touch and back cancel means the user cannot dismiss the dialog,
        // so the delayed transition always runs.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // After 3000 ms, move to StartActivity and drop this screen from the back stack.
        new Handler().postDelayed(() -> {
            // The dialog is dismissed before finish so it is not left attached to the window of a
            // finishing activity.
            progressDialog.dismiss();
            startActivity(new Intent(TopAppActivity.this, StartActivity.class));
            finish();
            adsUtil.showInterstitial();
        }, 3000);
    }

    private void recyclerData() {
        JSONObject object;
        // The try wraps the whole loop, so a missing title, image or url key stops parsing at that
        // entry; for example, if entry 3 lacks url, only entries 0 to 2 are listed.
        try {

            for (int i =0; i < Constant.topAppContent.length();i++) {
                object = Constant.topAppContent.getJSONObject(i);
                AppItem item = new AppItem();

                item.setTitle(object.getString("title"));
                item.setImage(object.getString("image"));
                item.setUrl(object.getString("url"));

                appList.add(item);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Called outside the try so the grid is set up even when parsing stops early, possibly
        // with an empty list.
        setupRecyclerview(appList);
    }

    private void setupRecyclerview(List<AppItem> appList) {

        AppsAdapter mAdapter = new AppsAdapter(this, appList, R.layout.app_item);

        // Three spans, so items fill rows of three in list order.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
    }

}
