/*
 * Shared mutable state: the content arrays are null until App.onCreate sets them, and ad ids are
 * read at each load.
 */
package com.sytaro.tipsgeeesy;

import org.json.JSONArray;

public class Constant {

    public static JSONArray guideContent;
    public static JSONArray topAppContent;

    public static String admobBanner = "test-banner";
    public static String admobInterstitial = "test-interstitial";
    public static String admobNative = "test-native";
    public static String fbNative = "test-fb-native";
}
