// Ad SDK stand-in, see README.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context) {
        super(context);
        // Shows fixed text here, unlike the real SDK view, which shows the AdChoices icon.
        setText("Ad");
        setBackgroundColor(0xFFB3E5FC);
    }
}
