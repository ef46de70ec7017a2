// Ad SDK stand-in, see README.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Here any non-empty id succeeds, but the real NativeAdLayout is only a container and has no
     * loadAd; loading is done through the native ad object.
     */
    public boolean loadAd(String placementId) {
        return !placementId.isEmpty();
    }
}
