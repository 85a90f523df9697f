// Stand-in for the ad service (Google Mobile Ads), which is not served here: a banner that shows as a
// plain solid strip once a request is loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and nothing is fetched over the network, as the real banner would.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.parseColor("#BDBDBD"));
    }
}
