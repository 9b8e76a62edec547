// Stand-in for Google's ad service: a banner is a plain box that shows in its layout's place;
// no ad server is reached, so loading one changes nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing, unlike the library, which requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
