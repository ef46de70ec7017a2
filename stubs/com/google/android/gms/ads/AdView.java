// Ad SDK stand-in, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Here it takes an id string and fills at once, unlike the real AdView.loadAd, which takes an
     * AdRequest and loads asynchronously.
     */
    public void loadAd(String adUnitId) {
        if (!adUnitId.isEmpty()) {
            setText("Ad");
            setBackgroundColor(0xFFFFE082);
        }
    }
}
