/*
 * Runs once at process start and fills the content arrays in Constant before any activity reads
 * them. Any failure is rethrown as IllegalStateException, which stops startup.
 */
package com.sytaro.tipsgeeesy;

import android.app.Application;

import org.json.JSONObject;

import java.util.Scanner;

/** Loads the shipped content into Constant. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The \A pattern matches only at the start of input, so next() returns the whole file
            // as one token.
            JSONObject content = new JSONObject(new Scanner(getAssets().open("content.json")).useDelimiter("\\A").next());
            Constant.guideContent = content.getJSONArray("guideContent");
            Constant.topAppContent = content.getJSONArray("topAppContent");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
